/*
 * Applies a shared zoom and pan to one pager page's graphics layer each time the layer block runs,
 * and stores the layer size in the holder for other code to read. It also measures how far the
 * page sits from the current page and resets the zoom to 1 once that distance is exactly one page.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.geometry.Size
import kotlin.jvm.internal.Ref

/**
 * 页面图形层
 *
 * @param layerHolder 记录图形层取值的引用
 * @param pagerState 分页状态
 * @param page 页面索引
 * @param scaleState 缩放状态
 * @param offsetState 位移状态
 */
@OptIn(ExperimentalFoundationApi::class)

class PageGraphicsLayer2(
    val layerHolder: Ref.ObjectRef<Size>,
    val pagerState: PagerState,
    val page: Int,
    val scaleState: MutableFloatState,
    val offsetState: MutableState<Offset>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The holder is overwritten on every run, so it always reflects the latest layer size.
        layerHolder.element = graphicsLayer.size
        // 设置缩放和平移
        graphicsLayer.scaleX = scaleState.floatValue
        // The same value drives both axes, so zooming keeps the page's aspect ratio.
        graphicsLayer.scaleY = scaleState.floatValue
        graphicsLayer.translationX = offsetState.value.x
        graphicsLayer.translationY = offsetState.value.y
        val pageOffset = if (page >= 0 && page <= pagerState.pageCount) {
            // For example, current page 3, page 2 and fraction 0 give 1, and a fraction of -0.5
            // gives 0.5.
            val currentPage = pagerState.currentPage
            (currentPage - page) + pagerState.currentPageOffsetFraction
        } else {
            // 页面超出范围
            throw IllegalArgumentException("page $page is not within the range 0 to ${pagerState.pageCount}")
        }
        // 如果pageOffset为1或-1, 表示页面完全滑出, 重置缩放状态
        if (pageOffset == 1f || pageOffset == -1f) {
            // This uses exact float equality, so the reset happens only when the offset lands
            // precisely on 1 or -1.
            scaleState.floatValue = 1f
        }
        println("ImageBrowserItem pagerScope calculateCurrentOffsetForPage pageOffset: $pageOffset")
    }


}
