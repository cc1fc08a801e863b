/*
 * Builds lazy-list item content for examination entries. The index selects an entry, which is
 * drawn inside a full-width coloured shadow.
 */
package app.hospital

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.coloredShadow
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

// 体检列表中单个条目的内容
fun PhysicalInfoItem(
    list: List<PhysicalInfo>,
    onItemClick: (PhysicalInfo) -> Unit,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = {
    val physicalInfo = list[it]
    coloredShadow(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The click callback and the context are handed to the detail content as they are.
        PhysicalDetailContent(onItemClick, physicalInfo, context)
    }
}
