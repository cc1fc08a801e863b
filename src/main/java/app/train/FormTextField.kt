/*
 * Draws one labelled single-line input whose text is owned by the caller. BasicTextField reports
 * each edit, and the edit reaches onValueChange only when it is at most length characters long.
 * The field then shows whatever value the caller passes back. The decoration box lays out the
 * label, then a weighted, end-aligned box where the hint lies under the inner text field.
 */
package app.train

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.hintText

/**
 * One line of the personal information form: the label on the left, the input right-aligned with
 * the hint [show] while empty; an edit longer than [length] is dropped.
 */
@Composable
fun FormTextField(
    value: String,
    label: String,
    show: String,
    length: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
    onValueChange: (String) -> Unit
) {
    // A rejected edit is dropped whole, not cut. With length 4, typing into "1234" gives "12345",
    // and 5 <= 4 fails, so nothing is forwarded and the field keeps "1234".
    BasicTextField(
        value = value,
        onValueChange = { if (it.length <= length) onValueChange(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .defaultMinSize(minHeight = 48.dp),
        textStyle = MaterialTheme.typography.titleSmall.copy(textAlign = TextAlign.End),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = label)
                // weight(1f) gives this box all the width left after the label, so the text and
                // the hint end at the row's right edge.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    if (value.isEmpty()) {
                        Text(text = show, color = MaterialTheme.colorScheme.hintText)
                    }
                    innerTextField()
                }
            }
        },
    )
}
