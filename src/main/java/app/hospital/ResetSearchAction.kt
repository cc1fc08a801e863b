package app.hospital

import androidx.compose.runtime.MutableIntState

// 将选中下标重置为 -1
fun ResetSearchAction(selectedIndex: MutableIntState): () -> Unit = {
    selectedIndex.intValue = -1
}
