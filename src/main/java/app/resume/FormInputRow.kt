/*
 * Builds the rows of the resume forms from one public composable and two private helpers.
 * FormInputRow draws a title column of fixed width, then content chosen by formType, either inline
 * in the same row or framed beneath it. RadioChip draws each selectable option, and FieldTextInput
 * wraps BasicTextField with a hint. All state is hoisted: the row only displays value and
 * otherText and reports edits through its callbacks. The caller must store what the callbacks
 * receive, or the field never changes.
 */
package app.resume

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.textPrimary
import app.theme.textSecondary
import com.velbetia.keeper.R

/**
 * Draws one resume form field: the title (a red asterisk when required) and, by formType, a text
 * input, a row that opens the picker through onClick, radio options that pass the picked option to
 * onValueChange, or an input with a suffix whose options go to selectResult. A multi-line radio
 * field shows a text input for the "其他" option, written back through onOtherTextChange.
 */
@Composable
fun FormInputRow(
    value: String,
    title: String,
    hint: String,
    onValueChange: (String) -> Unit = {},
    singleRadioList: List<String> = emptyList(),
    multiRadioList: List<PickerOption> = emptyList(),
    options: List<String> = emptyList(),
    optionItems: List<String> = emptyList(),
    maxLines: Int = 1,
    formType: FieldType = FieldType.Input,
    isRequired: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    prefix: String = "",
    suffix: String = "",
    onClick: () -> Unit = {},
    selectResult: (String) -> Unit = {},
    otherText: String = "",
    onOtherTextChange: (String) -> Unit = {},
) {
    // One style is shared by the text inputs, the prefix and the suffix, so they line up visually.
    val textStyle = TextStyle(color = MaterialTheme.colorScheme.textPrimary, fontSize = 14.sp)
    // These two types put nothing after the title in the first row; their content is drawn below
    // it.
    val multiLine = formType == FieldType.RadioMultiLine || formType == FieldType.InputWithFrame
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        // Only Picker and Date rows are clickable as a whole. The other types leave taps to their
        // own inputs or chips.
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)
                .then(if (formType == FieldType.Picker || formType == FieldType.Date) Modifier.clickable { onClick() } else Modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 110dp title column keeps every field's content starting at the same x
            // position.
            Row(Modifier.width(110.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.textPrimary))
                // The asterisk sits right after the title, inside the same fixed-width column.
                if (isRequired) Text(" *", style = MaterialTheme.typography.bodyLarge.copy(color = Color.Red))
            }
            // Multi-line types skip this whole block, so they ignore prefix and suffix.
            if (!multiLine) {
                if (prefix.isNotEmpty()) Text(prefix, style = textStyle)
                when (formType) {
                    // These rows only display the value; picking happens elsewhere, through
                    // onClick.
                    FieldType.Picker, FieldType.Date -> {
                        // An empty value shows the hint in the secondary colour, aligned to the
                        // end like a filled value.
                        Text(
                            text = value.ifEmpty { hint },
                            modifier = Modifier.weight(1f),
                            color = if (value.isEmpty()) MaterialTheme.colorScheme.textSecondary else MaterialTheme.colorScheme.textPrimary,
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Image(
                            painter = painterResource(R.mipmap.ic_input_right_arrow),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 5.dp).size(17.dp)
                        )
                    }
                    // A chip is selected by plain string equality with value, so a value that
                    // matches no option leaves every chip unselected.
                    FieldType.RadioSingleLine -> {
                        Row(Modifier.weight(1f)) {
                            singleRadioList.forEach { option ->
                                RadioChip(option, option == value) { onValueChange(option) }
                            }
                        }
                    }
                    else -> {
                        FieldTextInput(value, hint, onValueChange, maxLines, keyboardOptions, textStyle, Modifier.weight(1f))
                        // The Option type is a text input plus a clickable suffix that cycles
                        // through the options.
                        if (formType == FieldType.Option) {
                            // Tapping the suffix moves to the next of the offered options.
                            Text(
                                text = suffix,
                                modifier = Modifier.padding(start = 5.dp).clickable {
                                    // With no options the tap does nothing, which also avoids a
                                    // modulo by zero below.
                                    if (options.isNotEmpty()) {
                                        // The current suffix is looked up in optionItems when that
                                        // list is given, otherwise in options itself.
                                        val labels = optionItems.ifEmpty { options }
                                        // The next entry of options is passed on, wrapping around
                                        // at the end. With options A, B, C and suffix C, indexOf
                                        // gives 2, and (2+1)%3 = 0 picks A. A suffix not found
                                        // gives -1, so the first option is chosen.
                                        selectResult(options[(labels.indexOf(suffix) + 1) % options.size])
                                    }
                                },
                                style = textStyle
                            )
                        }
                    }
                }
                // Option has already drawn its suffix as the clickable text, so it is skipped here
                // to avoid drawing it twice.
                if (suffix.isNotEmpty() && formType != FieldType.Option) Text(suffix, style = textStyle)
            }
        }
        // The border comes before the inner padding, so the 10dp gap falls between the frame and
        // the text.
        if (formType == FieldType.InputWithFrame) {
            FieldTextInput(
                value, hint, onValueChange, maxLines, keyboardOptions, textStyle,
                Modifier.fillMaxWidth().padding(bottom = 12.dp)
                    .border(1.dp, MaterialTheme.colorScheme.textSecondary, RoundedCornerShape(4.dp))
                    .padding(10.dp)
            )
        }
        // Each OptionGroup becomes one row of chips and each Separator a divider. The when over
        // the sealed class covers both cases.
        if (formType == FieldType.RadioMultiLine) {
            multiRadioList.forEach { line ->
                when (line) {
                    is PickerOption.OptionGroup -> Row(Modifier.padding(bottom = 8.dp)) {
                        // All groups compare against the same value, so at most the chips equal to
                        // it are marked across the whole field.
                        line.options.forEach { option ->
                            RadioChip(option, option == value) { onValueChange(option) }
                        }
                    }
                    // Separator is an object, so it is matched by equality, without is.
                    PickerOption.Separator -> HorizontalDivider(Modifier.padding(bottom = 8.dp))
                }
            }
            // The extra input appears only while the picked value is exactly "其他". Its text lives
            // in otherText, apart from value, and is limited to one line.
            if (value == "其他") {
                FieldTextInput(
                    otherText, hint, onOtherTextChange, 1, keyboardOptions, textStyle,
                    Modifier.fillMaxWidth().padding(bottom = 12.dp)
                        .border(1.dp, MaterialTheme.colorScheme.textSecondary, RoundedCornerShape(4.dp))
                        .padding(10.dp)
                )
            }
        }
    }
}

/**
 * Marks the chip with the primary colour on both border and text. clickable sits between border
 * and padding, so the whole padded chip inside the frame takes the tap.
 */
@Composable
private fun RadioChip(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.padding(end = 10.dp)
            .border(1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textSecondary, RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textPrimary,
        fontSize = 14.sp
    )
}

/**
 * Shared text input for the inline, framed and "其他" fields. A maxLines of 1 switches to
 * singleLine, which stops Enter from adding new lines.
 */
@Composable
private fun FieldTextInput(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    maxLines: Int,
    keyboardOptions: KeyboardOptions,
    textStyle: TextStyle,
    modifier: Modifier,
) {
    // The hint is drawn only while value is empty, and inner() is always drawn, so the field stays
    // editable under the hint.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        decorationBox = { inner ->
            if (value.isEmpty()) Text(hint, color = MaterialTheme.colorScheme.textSecondary, fontSize = 14.sp)
            inner()
        }
    )
}
