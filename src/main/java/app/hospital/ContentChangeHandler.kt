package app.hospital

// Stores the content when checked, otherwise clears it.
class ContentChangeHandler(
    private val contentState: q0.k1_2<String>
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
