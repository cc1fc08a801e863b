/*
 * Adds a 15 dp vertical gap as one lazy-list item; the scope, composer and change flags go unused.
 */
package app.pointorder

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Spacer

internal object ItemSpacer15Lambda : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The modifier sets only the height, so the item is blank space of that height.
        Spacer(Modifier.height(15.dp))
    }
}
