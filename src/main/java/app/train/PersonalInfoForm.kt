/*
 * Returns a composable that lays out a bold title and four form fields, for name, phone, idCard
 * and remark, with a divider between each pair. It holds no state: each field shows the value
 * passed in and sends edits only to its matching callback, so the caller keeps the text and
 * supplies new values.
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
import app.settings.PwdDivider
import app.theme.titleColor

/**
 * The returned lambda captures these Strings, so it keeps showing the values from this call; new
 * text needs a new personalInfoForm call.
 */
fun personalInfoForm(
    name: String,
    onNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    idCard: String,
    onIdCardChange: (String) -> Unit,
    remark: String,
    onRemarkChange: (String) -> Unit
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            "\u4e2a\u4eba\u4fe1\u606f",
            modifier = Modifier.padding(start = 15.dp, top = 5.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
        FormTextField(
            name,
            "\u59d3\u540d",
            "\u8bf7\u586b\u5199\u60a8\u7684\u59d3\u540d",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = onNameChange
        )
        // A divider sits only between fields, not after the last one.
        PwdDivider()
        // Only the phone field asks for the phone keyboard; the others use the text keyboard.
        FormTextField(
            phone,
            "\u8054\u7cfb\u7535\u8bdd",
            "\u8bf7\u586b\u5199\u60a8\u7684\u8054\u7cfb\u7535\u8bdd",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            onValueChange = onPhoneChange
        )
        PwdDivider()
        FormTextField(
            idCard,
            "\u8eab\u4efd\u8bc1\u53f7",
            "\u8bf7\u586b\u5199\u60a8\u7684\u8eab\u4efd\u8bc1\u53f7",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = onIdCardChange
        )
        PwdDivider()
        // These arguments are positional, so they bind in FormTextField's parameter order;
        // reordering its parameters would silently change where 20 and onRemarkChange land.
        FormTextField(
            remark,
            "\u5907\u6ce8",
            "",
            20,
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onRemarkChange
        )
    }
}
