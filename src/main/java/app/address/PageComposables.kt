/*
 * Defines two button labels wrapped as ComposableLambdaImpl instances, deleteButton and
 * saveButton, each rendering a 16sp Text in a RowScope. It also holds AddressEditPreview, which
 * composes AddressEditPage with a NavController built from the current Context and a new
 * BaseViewModel.
 */
package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.base.BaseViewModel

val deleteButton = ComposableLambdaImpl(
    key = 221434013,
    tracked = false,
    block = DeleteButtonLabel
)

object DeleteButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        textButtonScope: RowScope,
        composer: Composer,
        i: Int
    ) {
        // It skips when (i and 0x51) equals 16 and the composer is skipping: i = 16 skips, while i
        // = 17 gives 17 and redraws the label.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = "删除",
                fontSize = 16.sp,
                composer = composer,
                changed = 3078
            )
        }
    }
}

val saveButton = ComposableLambdaImpl(
    key = -1891069356,
    tracked = false,
    block = SaveButtonLabel
)

object SaveButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        textButtonScope: RowScope,
        composer: Composer,
        i: Int
    ) {
        // Same skip rule as DeleteButtonLabel.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = "保存",
                fontSize = 16.sp,
                composer = composer,
                changed = 3078
            )
        }
    }
}

object AddressEditPreview : Function2<Composer, Int, Unit> {
    val initFlag = 0

    /**
     * see [AddressEditPage]
     * */
    override fun invoke(composer: Composer, i: Int) {
        // The mask here is 11: i = 2 allows skipping, while i = 3 gives 3 and always composes the
        // page.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new NavController and BaseViewModel are created on every pass through this branch
            // rather than being remembered.
            AddressEditPage(
                NavController(composer.consume(LocalContext)),
                BaseViewModel(),
                null,
                composer,
                8,
                4
            )
        }
    }
}
