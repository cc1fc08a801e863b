/*
 * A two-argument content function, taking a Composer and change flags, that draws nothing and
 * ignores both inputs.
 */
package app.pointorder

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class EmptyContentLambda : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
    }

    companion object {
        const
        val ZERO: Int = 0
    }
}
