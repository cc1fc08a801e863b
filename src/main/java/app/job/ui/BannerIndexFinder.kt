/*
 * Returns the visible banner item's main-axis size, or the value last stored in currentIndex when
 * the banner is off screen.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

fun BannerIndexFinder(currentIndex: Ref.IntRef, lazyListState: LazyListState): Int {
    val bannerInfo = lazyListState.layoutInfo.visibleItemsInfo.find { it.key == "banner" }

    // 横幅不可见时沿用上次记录的值
    val result = bannerInfo?.size ?: currentIndex.element
    // Storing the result lets the next call without a visible banner return it.
    currentIndex.element = result
    return result
}
