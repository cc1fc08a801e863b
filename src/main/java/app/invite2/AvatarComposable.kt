/*
 * Supplies composable content that shows InviteRecordPage with a navigator built from the current
 * context.
 */
package app.invite2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object AvatarComposable {
    val content: @Composable () -> Unit = { InviteRecordPage(navigator = x4.i_2(LocalContext.current)) }
}
