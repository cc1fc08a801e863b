package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import q0.k1_2

/**
 * Picker callback that ignores its first argument and opens a sheet keyed by the title.
 */
internal class TitleSelectedAction(
    private val scope: CoroutineScope,
    private val titleState: k1_2<PickerState>,
    private val state: o3,
) : (String, String) -> Unit {
    override fun invoke(ignored: String, title: String) {
        // The title string picks which sheet opens.
        openSheetByKey(scope, titleState, state, title)
    }
}
