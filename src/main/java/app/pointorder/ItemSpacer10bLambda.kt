/*
 * Fills one lazy-list item with empty space 10 dp tall, ignoring the item scope, composer and
 * change flags.
 */
package app.pointorder

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Spacer

internal object ItemSpacer10bLambda : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing is painted here; the modifier alone decides the spacer's size.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
