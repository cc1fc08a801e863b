/*
 * Turns taps on an image into zoom changes: a double tap flips the shared scale between 1 and 2
 * and clears the pan offset, and a single tap calls onTap.
 */
package app.dialog

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 图像浏览器点击手势协程
 *
 * @param scope 指针输入作用域
 * @param scaleState 缩放状态
 * @param offsetState 位移状态
 * @param onTap 单击回调
 */
suspend fun ImageBrowserTapCoroutine(
    scope: PointerInputScope,
    scaleState: MutableFloatState,
    offsetState: MutableState<Offset>,
    onTap: () -> Unit
) {
    // Scale 1 or below becomes 2; any larger scale, e.g. 1.5, snaps back to 1.
    scope.detectTapGestures(
        onDoubleTap = { offset ->
            // 双击切换缩放状态
            println("ImageBrowserItem detectTapGestures onDoubleTap offset: $offset")
            val newScale = if (scaleState.floatValue <= 1f) 2f else 1f
            scaleState.floatValue = newScale
            // 重置位移
            offsetState.value = Offset.Zero
        },
        onTap = { _ ->
            onTap()
        }
    )
}
