/*
 * Shows a full-screen, swipeable gallery of image strings loaded with Coil, where each page can be
 * pinched to zoom and dragged to pan. ImageBrowserScreen picks the start page and builds a
 * HorizontalPager whose pages are ImageBrowserItem. Each item keeps its own scale and offset
 * state. The transformable callback updates that state within bounds, a graphics layer object
 * reads it and records the drawn size the bounds depend on, and a pointer handler deals with taps.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kotlin.jvm.internal.Ref
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageBrowserItem(image:String, index:Int=0,pagerState: PagerState, onTap: () -> Unit){
    // The state holders themselves are kept, not only the delegated values, because the layer and
    // the tap handler below receive them and so share the same scale and offset.
    val scaleState = remember { mutableFloatStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    var scale by scaleState
    var offset by offsetState
    // 图片绘制区域的尺寸, 由graphicsLayer (PageGraphicsLayer2) 更新
    val layerSize = remember { Ref.ObjectRef<Size>().apply { element = Size.Unspecified } }

    // 处理手势的变换
    val state = rememberTransformableState{ zoomChange, panChange, rotationChange ->
        val size = layerSize.element
        // Scale is updated before the offset so the pan bounds below use the new zoom, and it
        // stays within 1..5; for example 4 × 1.5 = 6 becomes 5.
        scale *= zoomChange
        scale =
            scale.coerceAtLeast(1f)  // 最小缩放比例为 1，即不能缩小到小于图片原始大小
        scale = scale.coerceAtMost(5f) // 最大缩放比例为 5倍

        var calOffset = offset + panChange
        // Until the layer has reported a size, any pan is dropped and the image stays centred.
        if (size == Size.Unspecified) { // not initialized yet
            calOffset = Offset.Zero
        } else {
            // At scale s the image overhangs the view by width·(s−1) in total, half on each side;
            // width 1000 at scale 2 allows ±500, and scale 1 allows nothing.
            val offsetDeltaX = size.width * (scale - 1) / 2f  // 只针对scale>1的状态, 水平方向单侧可偏移的最大位移
            val offsetDeltaY = size.height * (scale - 1) / 2f    // 同上竖直向可偏移的位移

            var deltaOffsetX = abs(calOffset.x) - offsetDeltaX  // 超出X水平可偏移位移的值, s
            var deltaOffsetY = abs(calOffset.y) - offsetDeltaY  // 超出Y竖直可偏移位移的值, s
            if(deltaOffsetX > 0f) { // X方向超出范围
                // Keeps the sign and sets the magnitude to the limit, so −700 with a limit of 500
                // becomes −500; |x| cannot be zero here, since exceeding a limit of at least 0
                // needs |x| > 0.
                calOffset = Offset((calOffset.x) * offsetDeltaX / abs(calOffset.x), calOffset.y)
            }
            if(deltaOffsetY > 0f) { // Y方向超出范围
                calOffset = Offset(calOffset.x, (calOffset.y) * offsetDeltaY / abs(calOffset.y))
            }
            ((deltaOffsetX > 0f ) && (deltaOffsetX > deltaOffsetY))  // 是否允许向左右滑动
                .let { result ->
                }
            println("calOffset: ${calOffset}")
        }

        offset = calOffset
        println("ImageBrowserItem detectTapGestures rememberTransformableState scale: $scale, panChange: ${panChange}, rotationChange: $rotationChange")
    }


    Surface(modifier = Modifier.fillMaxSize(),
        color = Color.Black)
    {

        Image(
            painter = rememberAsyncImagePainter(image),
            contentDescription =  "",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .transformable(state = state)
                // Records the drawn size for the clamp above in a plain reference rather than state,
                // so writing it does not trigger recomposition; the zoom resets once the page has
                // slid out.
                .graphicsLayer(PageGraphicsLayer2(layerSize, pagerState, index, scaleState, offsetState))
                .pointerInput(Unit) {
                    // Taps are forwarded to the caller and a double tap toggles 2x zoom, while pan
                    // and zoom go through transformable.
                    ImageBrowserTapCoroutine(this, scaleState, offsetState, onTap)
                }
        )
    }

}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageBrowserScreen(images: List<String>, selectImage: String, onTap: () -> Unit) {
    // If the selected image occurs more than once, the last match wins: [a, b, a] with a selected
    // starts at page 2, and no match starts at page 0.
    var initialPage = 0
    images.forEachIndexed{
        index,item ->
        if(item == selectImage){
            initialPage = index;
        }
    }
    val pagerState = rememberPagerState(initialPage = initialPage) { images.size }

    Box(modifier = Modifier) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 0.dp),
        ) { page ->
            println("ImageBrowserItem current page: $page")
            // The page index and pagerState go to each item so its graphics layer knows which page
            // it draws.
            ImageBrowserItem(images[page],page, pagerState, onTap)

        }

        // Keyed on pagerState, so collection restarts only for a different pager state and is
        // cancelled when the Box leaves composition.
        LaunchedEffect(pagerState ) {
            snapshotFlow( PageStateSupplier (pagerState )).collect(PageOffsetLogger)
        }
    }

}
