/*
 * When invoked, launches a KefuBottomDialogSecondEffect built from snackbarState as a coroutine in
 * scope.
 */
package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import k0.o3

class LaunchMapAppAction(
   private val snackbarState: o3,
   private val scope: CoroutineScope,
   ) : () -> Unit {
   override operator fun invoke() {
      scope.launch(block = KefuBottomDialogSecondEffect(snackbarState))
   }
}
