package app.resume

import h0.x0_2

/**
 * Describes one resume form field; defaults give a single-line optional input of up to 50
 * characters.
 */
data class ResumeInput(
    val value: String = "", val title: String = "",
    val hint: String = "", val singleRadioList: List<String> = emptyList(),
    val multiRadioList: List<PickerOption> = emptyList(),
    val maxLength: Int = 50, val maxLines: Int = 1,
    val formType: FieldType = FieldType.Input, val isRequired: Boolean = false,
    val keyboardOptions: x0_2 = x0_2(1, 6, 19),
    val update: (String) -> Unit = EmptyStringCallback,
)
