/*
 * Forwards a (type, title) callback to openSheetByKey with its scope, picker holder and o3 state,
 * passing the title as the last argument.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

private class ResumeCertTitleHandler(
    private val scope: CoroutineScope,
    private val holder: MutableState<PickerState>,
    private val scrollState: o3
) : (String, String) -> Unit {
    override fun invoke(type: String, title: String) {
        openSheetByKey(scope, holder, scrollState, title)
    }
}
