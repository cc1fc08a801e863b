/*
 * Adapts a composable lambda to a RowScope content slot, ignoring the scope.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

public class TextButtonContent(
    private val content: (Composer, Int) -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(textButtonScope: RowScope, composer: Composer, changed: Int) {
        // Reuses the existing group when the masked flags equal 16 and the composer is skipping;
        // otherwise it recomposes content with zero flags.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, 0)
        }
    }
}
