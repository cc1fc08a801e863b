/*
 * Renders a five-row wheel picker where the row in the middle slot is the selection. A
 * LaunchedEffect keyed on listState jumps to currentIndex, then runs three collectors: one blends
 * the scales of the middle and next rows from the scroll offset, one copies the first visible
 * index into state, and one waits for a drag to end and scrolling to stop, snaps to the nearest
 * row and reports it through onItemSelected. Two spacers at each end let the first and last
 * entries reach the middle, so a list index equals the data index shown in the middle.
 */
package app.dialog

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import com.velbetia.keeper.ui.pages.mine.resume.ISelector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * currentIndex is read only to seed state, for the first jump and in the snap's zero check; a new
 * selection leaves through onItemSelected and is not written back.
 */
@Composable
fun <T : ISelector> ScrollSelector(
    modifier: Modifier = Modifier,
    items: () -> List<T>,
    currentIndex: State<Int>,
    listState: LazyListState = rememberLazyListState(),
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onItemSelected: (index: Int, item: T) -> Unit,
    selectedScale: Float = 0.9f,
    unselectedScale: Float = 1.0f,
    contentPadding: PaddingValues = PaddingValues(vertical = 12.dp)
) {
    val density = LocalDensity.current
    // rememberUpdatedState lets the long-lived effect read the latest scales without restarting
    // it.
    val selectedScaleState = rememberUpdatedState(selectedScale)
    val unselectedScaleState = rememberUpdatedState(unselectedScale)

    // 用于记录当前选中索引
    var currentSelectedIndex by remember { mutableIntStateOf(currentIndex.value) }

    // 上一次回调 onItemSelected 时的索引
    var lastNotifiedIndex = currentIndex.value

    val textMeasurer = rememberTextMeasurer()

    // 单个条目的高度：一个字的文本高度加上上下内边距
    val itemHeight = remember(textStyle, contentPadding) {
        // One glyph's height plus the vertical padding, in pixels; for example, 60px text with
        // 12dp top and bottom at density 2 gives 60 + 48 = 108px.
        val textHeight = textMeasurer.measure("国", textStyle).size.height
        with(density) {
            (contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()).toPx()
        } + textHeight
    }

    // The middle row starts at unselectedScale and the row below it at selectedScale; every other
    // row uses selectedScale.
    var centerScale by remember { mutableFloatStateOf(unselectedScale) }
    var nextScale by remember { mutableFloatStateOf(selectedScale) }
    // The index counts the two top spacers, so it equals the data index of the row in the middle
    // slot.
    var firstVisibleIndex by remember { mutableIntStateOf(listState.firstVisibleItemIndex) }

    LaunchedEffect(listState) {
        // 进入时先定位到 currentIndex 对应项
        listState.scrollToItem(currentIndex.value)

        // 根据首个可见项的滚动偏移，在相邻两项之间插值缩放比例
        snapshotFlow { listState.firstVisibleItemScrollOffset }
            .onEach { offset ->
                val fraction = offset / itemHeight
                // fraction runs from 0 to about 1 across one row; with scales 0.9 and 1.0, an
                // offset of 54px on 108px rows gives delta 0.05, and both rows become 0.95.
                val delta = (unselectedScaleState.value - selectedScaleState.value) * fraction
                centerScale = unselectedScaleState.value - delta
                nextScale = selectedScaleState.value + delta
            }
            .launchIn(this)

        // 实时监听滚动位置（firstVisibleItemIndex）
        snapshotFlow { listState.firstVisibleItemIndex }
            .filter { it != firstVisibleIndex }
            .onEach { firstVisibleIndex = it }
            .launchIn(this)

        // Snap coroutine; lastInteraction is confined to it.
        launch {
            var lastInteraction: DragInteraction? = null
            // 拖动结束（Stop / Cancel 对应上一次的 Start）时发出 true
            val dragEnded = listState.interactionSource.interactions
                .mapNotNull { it as? DragInteraction }
                .map { interaction ->
                    val start = (interaction as? DragInteraction.Stop)?.start
                        ?: (interaction as? DragInteraction.Cancel)?.start
                    // A Stop or Cancel that carries the interaction seen just before it maps to
                    // true.
                    val ended = start == lastInteraction
                    lastInteraction = interaction
                    ended
                }
            // combine re-emits when either side changes, so a fling that continues after the
            // finger lifts passes only once isScrollInProgress turns false; collectLatest drops an
            // unfinished snap when a new one arrives.
            combine(dragEnded, snapshotFlow { listState.isScrollInProgress }) { ended, scrolling ->
                ended && !scrolling
            }
                .filter { it }
                .collectLatest {
                    // 当滚动停止后，回调 onItemSelected(index, item)
                    val half = itemHeight / 2
                    val offset = listState.firstVisibleItemScrollOffset
                    // Rounds to the nearer row: with 108px rows, an offset of 50 keeps the first
                    // visible index and 60 moves to the next.
                    currentSelectedIndex =
                        if (offset < half) firstVisibleIndex else firstVisibleIndex + 1
                    if (currentSelectedIndex < items().size) {
                        // dragEnded keeps its last true value, so the end of the snap scroll below
                        // can pass again with offset 0; this check stops a second callback for the
                        // same index.
                        if (lastNotifiedIndex != currentSelectedIndex) {
                            lastNotifiedIndex = currentSelectedIndex
                            onItemSelected(currentSelectedIndex, items()[currentSelectedIndex])
                        }
                    }
                    // Because of the two top spacers, scrolling to list index i puts data item i
                    // in the middle slot.
                    listState.animateScrollToItem(currentSelectedIndex)
                    if (currentIndex.value == 0) {
                        listState.scrollToItem(0)
                    }
                }
        }
    }

    Box(
        modifier = modifier
            .widthIn(min = 100.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Five rows tall: two rows above the middle slot and two below.
        LazyColumn(
            modifier = Modifier.height(with(density) { (5 * itemHeight).toDp() }),
            state = listState
        ) {
            // 顶部两个占位，使第一项可以滚动到中间
            item { Spacer(modifier = Modifier.height(with(density) { itemHeight.toDp() })) }
            item { Spacer(modifier = Modifier.height(with(density) { itemHeight.toDp() })) }
            // Keys are data indices, so an item's key follows its position.
            items(items().size, key = { it }) { index ->
                val scale = when (index) {
                    firstVisibleIndex -> centerScale
                    firstVisibleIndex + 1 -> nextScale
                    else -> selectedScaleState.value
                }
                Row(
                    modifier = Modifier
                        .height(with(density) { itemHeight.toDp() })
                        .padding(contentPadding)
                        .scale(scale),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = items()[index].displayName().orEmpty(),
                        style = textStyle
                    )
                }
            }
            // 底部两个占位，使最后一项可以滚动到中间
            item { Spacer(modifier = Modifier.height(with(density) { itemHeight.toDp() })) }
            item { Spacer(modifier = Modifier.height(with(density) { itemHeight.toDp() })) }
        }
        // The two dividers sit half a row above and below the center, framing the middle slot.
        HorizontalDivider(modifier = Modifier.offset(y = -(with(density) { itemHeight.toDp() } / 2)))
        HorizontalDivider(modifier = Modifier.offset(y = with(density) { itemHeight.toDp() } / 2))
    }
}
