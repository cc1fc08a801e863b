/*
 * Configures a graphics layer so its content is always rendered into an offscreen buffer before
 * being composited onto the screen.
 */
package app.pointorder

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

internal object GraphicsLayerAlphaLambda : Lambda<Unit>(1),
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(
        scope: GraphicsLayerScope
    ) {
        scope.apply {
            compositingStrategy = CompositingStrategy.Offscreen
        }
    }
}
