package app.hospital

import androidx.compose.runtime.MutableState

// Stores the content when checked, otherwise clears it.
class ContentChangeHandler(
    private val contentState: MutableState<String>
) : (Boolean, String) -> kotlin.Unit {

    /**
     * Unchecking clears the selection to an empty string, so no item name can match it afterwards.
     */
    override fun invoke(checked: Boolean, content: String) {
        contentState.value = if (!checked) {
            ""
        } else {
            content
        }
    }
}
