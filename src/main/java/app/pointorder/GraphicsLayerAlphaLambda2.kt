/*
 * Sets the layer's compositing strategy to Offscreen, so everything drawn in it is first rendered
 * to a separate buffer, then composited as one image.
 */
package app.pointorder

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

internal object GraphicsLayerAlphaLambda2 : Lambda<Unit>(1),
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(
        scope: GraphicsLayerScope
    ) {
        scope.apply {
            compositingStrategy = CompositingStrategy.Offscreen
        }
    }
}
