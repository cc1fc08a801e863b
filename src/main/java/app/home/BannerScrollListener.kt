/*
 * Decides where each nested-scroll delta on the home list goes: into the banner offset, a list
 * offset job, or the banner grid. invoke reads the "navtab" item's offset and the first visible
 * item from listState. It reports a banner offset through onBannerOffset, updates isAtTop and
 * launches one coroutine on scope per call. The value it returns is the delta after these
 * decisions, and it changes only when the list reaches its very top.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BannerScrollListener(private val listState: LazyListState, private val density: MutableFloatState, private val isAtTop: MutableState<Boolean>, private val scope: CoroutineScope, private val selectedTab: State<Int>, private val bannerState: State<LazyStaggeredGridState>, private val pageCount: Int, private val bannerCount: State<Int>, private val onBannerOffset: (Float) -> Unit) : (Float) -> Float {
    override fun invoke(value: Float): Float {
        // When the "navtab" item is not visible its offset counts as 0.
        val navtabOffset = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "navtab" }?.offset ?: 0
        // 以引用传给各协程，返回值取其最终值
        val delta = Ref.FloatRef()
        delta.element = value
        // A zero delta counts as scrolling up, so it takes the first branch.
        val isScrollingUp = value <= 0f

        when {
            // value <= 0：不在最后一项且 navtab 偏移超过阈值时更新 Banner 偏移，否则置为顶部状态
            isScrollingUp -> {
                if (listState.firstVisibleItemIndex != listState.layoutInfo.totalItemsCount - 1 &&
                    navtabOffset > density.floatValue) {
                    // 1. 更新状态
                    isAtTop.value = false

                    // 2. 根据 Banner 位置计算偏移
                    listState.layoutInfo.visibleItemsInfo.firstOrNull()?.let { layoutInfo ->
                        if (layoutInfo.key == "banner") {
                            val step = Math.abs(layoutInfo.offset.toFloat())
                            // A bannerCount below 1 becomes 1, so the division never divides by
                            // zero; for example, a banner offset of -300 with 3 banners gives 100.
                            val denominator = bannerCount.value.takeIf { it >= 1 } ?: 1
                            val targetOffset = step / denominator
                            onBannerOffset(targetOffset)
                        } else {
                            // When the banner is not the first visible item, a fixed offset of 1
                            // is reported.
                            onBannerOffset(1f)
                        }
                    }

                    // 3. 启动协程
                    scope.launch { HomeOffsetScrollJob(this, listState, delta.element) }
                } else {
                    isAtTop.value = true
                    // Unlike the other jobs, this one is given the Ref itself rather than a copy
                    // of its current value.
                    scope.launch { HomeScaffoldScrollEffect(listState, pageCount, density, bannerState, delta).run() }
                }
            }

            else -> if (selectedTab.value == 0 && bannerState.value.firstVisibleItemScrollOffset == 0) {
                listState.layoutInfo.visibleItemsInfo.firstOrNull()?.let { layoutInfo ->
                    if (layoutInfo.key == "banner") {
                        val step = Math.abs(layoutInfo.offset.toFloat())
                        val denominator = bannerCount.value.takeIf { it >= 1 } ?: 1
                        val targetOffset = step / denominator
                        onBannerOffset(targetOffset)
                    } else {
                        // Here the raw scroll delta is passed on, where the upward branch reports
                        // a fixed 1.
                        onBannerOffset(value)
                    }
                }
                scope.launch { HomeOffsetResetJob(this, listState, delta.element) }
                // The job above has already captured the delta before it is zeroed. After that the
                // list at item 0 with no offset returns 0 and sets isAtTop to false.
                if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
                    isAtTop.value = false
                    delta.element = 0f
                }
            } else {
                // On other tabs, or when the banner grid is scrolled, only the grid job runs and
                // the delta is returned unchanged.
                scope.launch { HomeStateCollectJob(this, bannerState, delta.element) }
            }
        }
        return delta.element
    }


}
