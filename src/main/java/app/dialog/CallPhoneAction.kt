package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the sheet and opens the dialer with the number telPhone gives at click time.
 */
@OptIn(ExperimentalMaterialApi::class)
class CallPhoneAction(
    private val scope: CoroutineScope,
    private val telPhone: () -> String,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The sheet hides in the background, so the dialer opens without waiting for its
        // animation.
        scope.launch { sheetState.hide() }
        // ACTION_DIAL only fills in the number. The user places the call, so no call permission is
        // needed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${telPhone()}")))
    }
}
