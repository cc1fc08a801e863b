package app.hospital

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// 刷新时让列表回到第 0 项
fun HospitalReloadCoroutine(listState: LazyListState): suspend CoroutineScope.() -> Unit = {
    listState.scrollToItem(0, 0)
}
