/*
 * Shows a horizontally paged image banner, with an optional row of page indicators laid over its
 * bottom edge. Banner passes the page count, a layout state and an image-drawing lambda to
 * app.banner.Banner. Each page's image is loaded through Coil from onImagePath, and clicks go
 * through PageClickHandler. Pager draws one dot per page plus a double-width highlight box, whose
 * horizontal offset is computed during layout from a PagerState. The indicator row reads the page
 * from the shared bannerState, not from the separate pagerState it hands to Pager.
 */
package app.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.banner.BannerLayoutState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign
import app.theme.indicatorBackground

/**
 * Only data.size is read, and items reach the images solely through onImagePath, called with each
 * page index. The default aspectRatio sets height from width, so a 360 px wide image is about 632
 * px tall. showIndicator defaults to false for zero or one item.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> Banner(
    data: List<T>,
    placeholder: Int? = null,
    onImagePath: (Int) -> String,
    modifier: Modifier = Modifier,
    aspectRatio: Float = 0.5694444f,
    cornerRadius: Float = 0.0f,
    contentScale: ContentScale = ContentScale.Crop,
    showIndicator: Boolean = data.size > 1,
    indicatorModifier: Modifier = Modifier,
    indicatorColor: Color = Color.White,
    indicatorBackgroundColor: Color = MaterialTheme.colorScheme.indicatorBackground,
    autoScroll: Boolean = false,
    interval: Long = 5000L,
    indicatorArrangement: Arrangement.Horizontal = Arrangement.Center,
    indicatorContent: (@Composable (Int) -> Unit)? = null,
    onPageClick: ((Int) -> Unit)? = null,
) {
    // Remembered so the banner's page position survives recomposition, and the indicator row reads
    // this same instance to find the visible page.
    val bannerState = remember { BannerLayoutState() }
    // The page count is a lambda, so it reads data.size when asked; this state goes only to Pager.
    val pagerState = rememberPagerState(pageCount = { data.size })

    Box(contentAlignment = Alignment.BottomCenter) {
        // Each image gets its page index captured in its own Ref, so its click handler reports
        // that page. A null placeholder is passed as resource 0 for both placeholder and error.
        app.banner.Banner(
            data.size,
            Modifier.fillMaxWidth().wrapContentHeight().then(modifier),
            bannerState,
            Orientation.Horizontal,
            true,
            autoScroll,
            interval,
            BannerIndexMapper,
        ) {
            // The image path and a click use the page's own index.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(onImagePath(it.page))
                    .placeholder(placeholder ?: 0)
                    .error(placeholder ?: 0)
                    .transformations(
                        RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    )
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("image")
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .background(Color.Transparent)
                    .clickable(onClick = PageClickHandler(onPageClick, Ref.ObjectRef<Int>().apply { element = it.page })),
                contentScale = contentScale,
            )
        }

        if (showIndicator) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(15.dp).then(indicatorModifier),
                horizontalArrangement = indicatorArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This receives the page that the banner currently shows.
                indicatorContent?.invoke(bannerState.pageOffset.currentPage % bannerState.pageCount)
                // The pageText lambda ignores its argument and returns the banner's page wrapped
                // by pageCount, so page 7 of 3 gives 1. Keying remember on bannerState keeps one
                // lambda instance, so Pager's offset lambda is not rebuilt on every recomposition.
                Pager(
                    pagerState,
                    pageCount = data.size,
                    pageText = remember(bannerState) {
                        { _: Int -> bannerState.pageOffset.currentPage % bannerState.pageCount }
                    },
                    selectedColor = indicatorColor,
                    unselectedColor = indicatorBackgroundColor,
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    pageText: (Int) -> Int = PagerIndexMapper,
    selectedColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    unselectedColor: Color = selectedColor.copy(alpha = ContentAlpha.disabled),
    itemWidth: Dp = 7.dp,
    itemHeight: Dp = itemWidth,
    itemDistance: Dp = 5.dp,
    shape: Shape = CircleShape,
) {
    // Converted to whole pixels once, because the offset lambda below builds an IntOffset.
    val itemWidthPx = with(LocalDensity.current) { itemWidth.roundToPx() }
    val itemDistancePx = with(LocalDensity.current) { itemDistance.roundToPx() }

    // CenterStart puts the unshifted highlight box at the first dot, so its offset counts from the
    // left edge.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(itemDistance),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every dot is drawn in unselectedColor, and only the one matching the mapped current
            // page is twice as wide; the selected colour comes from the overlay box.
            for (it in 0 until pageCount) {
                val isSelected = pageText.invoke(pagerState.currentPage) == it
                val width = if (isSelected) itemWidth*2 else itemWidth
                Box(
                    modifier = Modifier
                        .size(width, itemHeight)
                        .background(unselectedColor, shape)
                        .animateContentSize(spring())
                )
            }
        }

        // Moves the highlighted indicator along with the pager scroll
        val indicatorOffset: Density.() -> IntOffset =
            remember(pageText, pagerState, pageCount, itemDistancePx, itemWidthPx) {
                {
                    val current = pageText(pagerState.currentPage)
                    val offsetFraction = pagerState.currentPageOffsetFraction
                    // sign gives -1, 0 or 1, so distance is the mapped gap to the neighbouring
                    // page in the scroll direction, and 0 when the page is settled.
                    val distance =
                        (pageText(pagerState.currentPage + sign(offsetFraction).toInt()) - current).toFloat()
                    // coerceAtLeast(0) keeps the upper bound from falling below the lower one when
                    // pageCount is 0, since coerceIn rejects such a range.
                    val position = (abs(offsetFraction) * distance + current)
                        .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())
                    val x = (itemDistancePx + itemWidthPx) * position
                    // At density 1 with default sizes, the identity mapping and at least four
                    // pages, page 2 with fraction 0.25 gives position 2.25. Then x = 12 × 2.25 =
                    // 27, and the offset is 1.25 × 27 = 33 px.
                    IntOffset(((pagerState.currentPageOffsetFraction + 1) * x).toInt(), 0)
                }
            }

        // offset with a lambda reads the pager state during placement, so scrolling moves the box
        // without recomposing. The box is filled only when there is at least one page.
        Box(
            modifier = Modifier
                .offset(indicatorOffset)
                .size(itemWidth*2, itemHeight)
                .animateContentSize()
                .then(if (pageCount > 0) Modifier.background(selectedColor, shape) else Modifier)
        )
    }

}
