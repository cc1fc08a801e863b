/*
 * Draws a single-line text field in a white rounded row: a title from titleRes on the left, the
 * input beside it with the hintRes text while value is empty, and a delete icon at the right end.
 * The caller owns the value. Every edit, including the icon's clear, goes to onValueChange, so the
 * field shows nothing new until the caller passes the changed value back. By default the keyboard
 * asks for text input with a Next action.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velbetia.keeper.R

// Moved here from ApplyPage.kt so the field builds on its own; the invite code screen uses it.
@Composable
fun ClearableTextField(
    value: String,
    titleRes: Int,
    hintRes: Int,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
    onValueChange: (String) -> Unit
) {
    // The field is 53 dp tall and the decoration row 52 dp, so the white row does not cover the
    // whole field. With enabled false the field takes no input, and the clear icon is hidden too.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp),
        enabled = enabled,
        textStyle = MaterialTheme.typography.titleSmall,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(Color.White, RoundedCornerShape(8))
            ) {
                // title on the left, input (with hint while empty) beside it
                ConstraintLayout(
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    // Two references let the input box be pinned to the title's end, with both
                    // centred vertically in the row.
                    val (titleRef, inputRef) = createRefs()
                    Text(
                        text = stringResource(titleRes),
                        modifier = Modifier.constrainAs(titleRef) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        }
                    )
                    Box(
                        modifier = Modifier.constrainAs(inputRef) {
                            start.linkTo(titleRef.end)
                            centerVerticallyTo(parent)
                        }
                    ) {
                        // The hint and the inner field are stacked in the same Box, so the hint
                        // sits where the text will appear and goes away with the first character.
                        if (value.isEmpty()) {
                            Text(text = stringResource(hintRes))
                        }
                        // innerTextField must be called once in the decoration box, because it
                        // draws the editable text and the cursor.
                        innerTextField()
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon shows only when text is present and the field is enabled. For
                    // example, value "abc" with enabled false shows no icon, so a disabled field
                    // cannot be cleared from here.
                    if (value.isNotEmpty() && enabled) {
                        // Tapping the icon sends an empty string to onValueChange. Its
                        // contentDescription is empty, so the icon has no spoken label.
                        Image(
                            painter = painterResource(R.mipmap.icon_del),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .size(16.dp)
                                .clickable { onValueChange("") }
                        )
                    }
                }
            }
        }
    )
}
