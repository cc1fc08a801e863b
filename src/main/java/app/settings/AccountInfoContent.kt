/*
 * Draws the account block of the settings screen as two 55dp rows split by a thin divider: a
 * read-only row with the stored phone number and an editable nickname row. The nickname lives in a
 * MutableState owned by the caller, which the text field both reads and writes, so the caller sees
 * every edit and can read the final value later. The phone number is not held in state; it is
 * looked up from UserSession each time the block recomposes.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.UserSession
import app.theme.dividerColor
import app.theme.hintColor
import app.theme.subTextColor
import com.velbetia.keeper.R

/**
 * The caller must keep nickState across recompositions, since typed text exists only in that
 * state; a new state on each call would drop every edit.
 */
@Composable
fun AccountInfoContent(nickState: MutableState<String>) {
    Column {
        // Each row has a fixed 55dp height and 12dp side padding, and both labels take a fixed
        // 110dp width, so the phone number and the nickname start at the same horizontal position.
        Row(
            modifier = Modifier
                .height(55.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.app_user_account),
                modifier = Modifier.width(110.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // orEmpty turns both a missing profile and a missing phone number into an empty
            // string, so the row then shows only its label instead of failing.
            val phone = UserSession.loadUserProfile()?.phoneNumber.orEmpty()
            Text(
                text = phone,
                color = MaterialTheme.colorScheme.subTextColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // A 0.5dp divider, inset by the same 12dp as the rows, keeps the line aligned with the row
        // contents.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.dividerColor,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.app_user_nick),
                modifier = Modifier.width(110.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // Reading the value here ties this composable to the state, so each write from
            // onValueChange recomposes the field and the hint/clear-icon checks below with the new
            // text.
            val nick = nickState.value
            // The field takes the row's width left after the fixed 110dp label, so the clear icon
            // sits at the row's end.
            BasicTextField(
                value = nick,
                onValueChange = { nickState.value = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.titleSmall,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Inside the decoration row, weight 1 gives the text everything except the
                        // icon, and the 15dp end padding keeps typed text from running into the
                        // clear icon.
                        Box(Modifier.weight(1f).padding(end = 15.dp), contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                            // Hint shown only while the field is empty
                            if (nick.isEmpty()) {
                                // Declared after innerTextField in the same Box, so the hint is
                                // drawn over the empty field area at its start.
                                Text(
                                    text = stringResource(R.string.app_user_hint),
                                    color = MaterialTheme.colorScheme.hintColor,
                                    fontSize = 14.sp,
                                )
                            }
                        }
                        // The clear icon exists only while there is text; it empties the field.
                        if (nick.isNotEmpty()) {
                            // The icon is 16dp with 5dp of extra start padding, and the whole
                            // padded area is the tap target that runs ClearTextAction with the
                            // shared nickState.
                            Image(
                                painter = painterResource(R.mipmap.icon_del),
                                contentDescription = "",
                                modifier = Modifier.padding(start = 5.dp).size(16.dp)
                                    .clickable(onClick = ClearTextAction(nickState)),
                            )
                        }
                    }
                },
            )
        }
    }
}
