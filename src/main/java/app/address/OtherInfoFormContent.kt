/*
 * Renders a titled, full-width form of five stacked clearable text fields for name, phone, sex,
 * age and identity card, each bound to a MutableState owned by the caller. Each field reads its
 * state's current value and writes edits back through a remembered setter that wraps that same
 * state, so all form data stays with the caller and changes show up on recomposition. Dividers
 * separate the fields. Each keyboard offers Next, except the last field's, which offers Done.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.settings.PwdDivider
import com.velbetia.keeper.R

@Composable
fun OtherInfoFormContent(
    userName: MutableState<String>,
    phone: MutableState<String>,
    sex: MutableState<String>,
    age: MutableState<String>,
    identityCard: MutableState<String>
) {
            val modifier = Modifier.fillMaxWidth()
            // Children stack top to bottom in call order: the section title, then the five fields
            // with a divider between each pair.
            Column(modifier) {
            val section = stringResource(R.string.app_mine_other_1_title2)
            // 10 dp of horizontal and 16 dp of vertical padding around the title.
            val modifier2 = Modifier.padding(10.dp, 16.dp)
            // Despite its name, this holds the titleMedium text style, not a color.
            val currentTextColor = MaterialTheme.typography.titleMedium
            Text(
                section,
                modifier2,
                style = currentTextColor
            )
            // Reading value here ties this field to userName, so writes to that state recompose
            // the form.
            val value = userName.value
            val shape = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            // remember has no key, so the setter is built once and keeps wrapping the state seen
            // on first composition; passing a different MutableState later would not rebind it.
            // The same holds for the other four setters.
            val onValueChange = remember { StringStateSetter2(userName) }
            ClearableTextField(
                value,
                R.string.app_mine_other_1_title3,
                R.string.app_mine_other_1_title3_hint,
                true,
                shape,
                onValueChange,
            )
            PwdDivider()
            val value2 = phone.value
            // Only this field takes the phone keyboard; the other four take the text keyboard.
            val shape2 = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next)
            val onValueChange2 = remember { StringStateSetter2(phone) }
            ClearableTextField(
                value2,
                R.string.app_mine_other_1_title4,
                R.string.app_mine_other_1_title4_hint,
                true,
                shape2,
                onValueChange2,
            )
            PwdDivider()
            val value3 = sex.value
            val shape3 = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            val onValueChange3 = remember { StringStateSetter2(sex) }
            ClearableTextField(
                value3,
                R.string.app_mine_other_1_title5,
                R.string.app_mine_other_1_title5_hint,
                true,
                shape3,
                onValueChange3,
            )
            PwdDivider()
            val value4 = age.value
            // Age gets the plain text keyboard, not a numeric one.
            val shape4 = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            // Age and identityCard are wired through TextInputSetter, while the first three fields
            // use StringStateSetter2.
            val onValueChange4 = remember { TextInputSetter(age) }
            ClearableTextField(
                value4,
                R.string.app_mine_other_1_title6,
                R.string.app_mine_other_1_title6_hint,
                true,
                shape4,
                onValueChange4,
            )
            PwdDivider()
            val value5 = identityCard.value
            // The last field's keyboard action is Done instead of the Next of the four fields
            // above it.
            val shape5 = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
            val onValueChange5 = remember { TextInputSetter(identityCard) }
            ClearableTextField(
                value5,
                R.string.app_mine_other_1_title7,
                R.string.app_mine_other_1_title7_hint,
                true,
                shape5,
                onValueChange5,
            )
            }
}
