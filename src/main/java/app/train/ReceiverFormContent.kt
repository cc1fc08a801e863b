/*
 * Draws the recipient section of a form: a bold heading, then name, phone and address inputs
 * separated by dividers. The composable holds no state. Each field shows the value passed in and
 * reports edits through its own callback. The caller must keep the three strings and write the new
 * text back, or typing will not show.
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
import app.theme.titleTextColor

@Composable
fun ReceiverFormContent(
    nameValue: String,
    onNameChange: (String) -> Unit,
    phoneValue: String,
    onPhoneChange: (String) -> Unit,
    addressValue: String,
    onAddressChange: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Leaves a 10 dp gap between the heading and whatever sits above this section.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "收件人信息",
            modifier = Modifier.padding(start = 15.dp, top = 5.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.titleTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        // The name field uses a text keyboard that shows a Next action key.
        FormTextField(
            value = nameValue, label = "收件人姓名", show = "请填写姓名",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = onNameChange,
        )
        PwdDivider()
        // The phone keyboard type only changes which keys are offered. Nothing here checks the
        // number's format.
        FormTextField(
            value = phoneValue, label = "收件人联系电话", show = "请填写联系电话",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            onValueChange = onPhoneChange,
        )
        PwdDivider()
        // Only the address field passes length = 20; the other two use FormTextField's default. It
        // still shows Next even though it is the last field.
        FormTextField(
            value = addressValue, label = "收件地址", show = "请填写地址",
            length = 20,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = onAddressChange,
        )
    }
}
