/*
 * Renders the applicant section of a form: a bold heading followed by four text fields for name,
 * phone number, ID card number and platform login password, with a PwdDivider between each pair.
 * It keeps no state of its own. Each field shows the value passed in and reports edits through its
 * matching callback, so the caller owns all four values and must pass updated ones back for typed
 * text to appear. All four fields set ImeAction.Next, the last one included.
 */
package mb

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
import app.train.FormTextField
import app.theme.AppColors

/** 申办人表单 */
@Composable
internal fun AccountFormContent(
    name: String,
    onNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    idCard: String,
    onIdCardChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit
) {
    // A full-width column stacks the heading and the fields top to bottom in call order.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Leaves 10dp of space above the heading.
        Spacer(modifier = Modifier.height(10.dp))
        // The heading color comes from AppColors.titleText for the current Material color scheme.
        Text(
            "申办人",
            modifier = Modifier.padding(start = 15.dp, top = 5.dp),
            style = TextStyle(
                color = AppColors.titleText(MaterialTheme.colorScheme),
                fontSize = 16.sp,
                fontWeight = FontWeight.W900
            )
        )
        // The first three fields pass keyboard options and the change callback by name, so
        // FormTextField's other parameters keep their defaults.
        FormTextField(
            name,
            "姓名",
            "请填写您的姓名",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = onNameChange
        )
        PwdDivider()
        FormTextField(
            phone,
            "联系电话",
            "请填写您的联系电话",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            onValueChange = onPhoneChange
        )
        PwdDivider()
        // The ID number uses a plain text keyboard, not the phone or number keyboard.
        FormTextField(
            idCard,
            "身份证号",
            "请填写您的身份证号",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onValueChange = onIdCardChange
        )
        PwdDivider()
        // Positional arguments here, in the order of FormTextField's parameters; the password is
        // not capped, as the other fields are not.
        FormTextField(
            password,
            "海事局一网通办平台登录密码",
            "请填写您的平台登录密码",
            Int.MAX_VALUE,
            KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            onPasswordChange
        )
    }
}
