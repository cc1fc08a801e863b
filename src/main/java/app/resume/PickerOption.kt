package app.resume

/**
 * One line of a multi-line radio field: a group of options shown side by side, or a separator.
 */
sealed class PickerOption {
    /**
     * Every option in one group sits on the same line, side by side.
     */
    data class OptionGroup(val options: List<String>) : PickerOption()
    object Separator : PickerOption()
}
