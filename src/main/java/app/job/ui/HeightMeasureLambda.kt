/*
 * Layout callback that writes the node's measured height, bottom minus top in the parent, into
 * shared float state.
 */
package app.job.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

// 记录布局区域的高度
internal class HeightMeasureLambda(val height: MutableFloatState) :
        Function1<LayoutCoordinates, Unit> {
  override fun invoke(p1: LayoutCoordinates) {
    val bounds = p1.boundsInParent()
    height.floatValue = bounds.bottom - bounds.top
  }
}
