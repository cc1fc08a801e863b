/*
 * Draws a remark section: a 10 dp gap, a heavy 16 sp label, then a FormTextField bound to the
 * given text, with onRemarkChange passed through as its last argument.
 */
package app.train

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.labelText

/**
 * make Remark Field
 */
@Composable
internal fun RemarkField(remark: String, onRemarkChange: (String) -> Unit) {
    // Fills the width so the label and the field span the whole row.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(Modifier.height(10.dp))
        // The label color comes from the theme's labelText, so it follows the active color scheme.
        Text(
            "备注",
            modifier = Modifier.padding(start = 15.dp, top = 5.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.labelText,
                fontSize = 16.sp,
                fontWeight = FontWeight.W900,
            ),
        )
        // The keyboard is plain text with a Next action, so the IME shows Next rather than Done;
        // the remark and the callback pass straight through.
        FormTextField(
            remark,
            "备注",
            "",
            20,
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onRemarkChange
        )
    }
}
