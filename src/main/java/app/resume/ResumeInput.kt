/*
 * Describes one resume form field for the UI: its value, labels, picker choices, length and line
 * limits, field type, keyboard settings and change callback.
 */
package app.resume

import androidx.compose.foundation.text.KeyboardOptions

/**
 * Every property has a default, so callers set only what differs; onUpdate defaults to a no-op
 * callback.
 */
data class ResumeInput(
    val value: String = "", val title: String = "",
    val hint: String = "", val singleRadioList: List<String> = emptyList(),
    val multiRadioList: List<PickerOption> = emptyList(),
    val maxLength: Int = 50, val maxLines: Int = 1,
    val formType: FieldType = FieldType.Input, val isRequired: Boolean = false,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val prefix: String = "", val suffix: String = "",
    val options: List<String> = emptyList(), val optionItems: List<String> = emptyList(),
    val onUpdate: (String) -> Unit = EmptyStringCallback,
)
