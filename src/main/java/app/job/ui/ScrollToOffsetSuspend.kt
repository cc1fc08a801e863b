package app.job.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlin.jvm.internal.Ref

/**
 * @param scrollState 要滚动的 ScrollState
 * @param heightRef 目标高度
 * @param offset 从目标高度中减去的偏移量
 *
 * 滚动列表到指定的偏移量
 */
 suspend fun scrollToOffset(scrollState: ScrollState, heightRef: Ref.IntRef, offset: Float) {
	// toInt truncates the offset, e.g. height 500 and offset 40.7 give 460.
	val to = heightRef.element - offset.toInt()
	// Relative distance: with scroll value 300 this is 160, and a negative result scrolls back up.
	val by = to -  scrollState.value
	scrollState.animateScrollBy(value = by.toFloat(), animationSpec = tween())
}
