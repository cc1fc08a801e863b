package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.ViewEvent
import app.dialog.SimpleTopAppBar
import app.screen.coloredShadow
import app.screen.Padding
import app.screen.Screen
import app.setting.logout.PwdViewModel
import app.theme.buttonShape
import app.theme.dividerColor
import app.theme.pageBackground
import app.theme.primaryButtonColors
import com.velbetia.keeper.R
import x4.m0_2

@Composable
fun PwdDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.dividerColor,
    )
}
@Composable
fun PwdPage(
    navCtrl: m0_2,
    viewModel: PwdViewModel = viewModel(),
) {
    // The state is read once per recomposition; the fields show whatever the view model holds at
    // that time.
    val state = viewModel.state
    Screen(
        title = "PwdPage",
        viewModel = viewModel,
        onEvent = {
            if (it is ViewEvent.DismissEvent)
                navCtrl.m()
        },
        onStart = { viewModel.loadData() },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.pageBackground)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The top bar is drawn over the column, so the card starts below it
                coloredShadow(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(top = 56.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    padding = Padding(top = 5f)
                ) {
                    Column {
                        // The old password uses Next so the keyboard moves focus on to the new
                        // password field; the second field uses Done to close the keyboard.
                        PwdTextField(
                            value = state.oldPwd,
                            minWidth = 0,
                            minHeight = 53,
                            iconSize = 20,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Next,
                            ),
                            onValueChange = { viewModel.updateOldPwd(it) },
                        )
                        PwdDivider()
                        PwdTextField(
                            value = state.newPwd,
                            minWidth = 0,
                            minHeight = 53,
                            iconSize = 20,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Done,
                            ),
                            onValueChange = { viewModel.updateNewPwd(it) },
                        )
                    }
                }
                // The weighted spacer pushes the save button to the bottom of the page, below the
                // card, whatever the card's height.
                Spacer(modifier = Modifier.weight(1f))
                // Saving reads both values from the view model state, not from the fields, so
                // every keystroke must pass through the update calls above.
                Button(
                    onClick = { viewModel.savePwd() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(60.dp)
                        .height(48.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = primaryButtonColors(),
                ) {
                    Text(text = stringResource(R.string.app_setting_pwd))
                }
            }
            // Declared after the Column inside the Box so it is drawn on top of the page content.
            SimpleTopAppBar(
                title = stringResource(R.string.app_setting_pwd),
                onBack = { navCtrl.m() },
            )
        }
    }
}
@Composable
fun PwdTextField(
    enabled: Boolean = true,
    value: String,
    minWidth: Int,
    minHeight: Int,
    iconSize: Int,
    keyboardOptions: KeyboardOptions,
    showClear: Boolean = false,
    placeholder: String = "",
    isError: Boolean = false,
    errorText: String? = null,
    onDone: () -> Unit = {},
    onCancel: () -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    // The field is fixed at 53dp tall, so a minHeight above 53 in the decoration row is clipped to
    // that height rather than growing the field.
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
        // Password keyboards mask the typed characters
        visualTransformation = if (keyboardOptions.keyboardType == KeyboardType.Password)
            PasswordVisualTransformation()
        else
            VisualTransformation.None,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.defaultMinSize(minWidth = minWidth.dp, minHeight = minHeight.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 lets the text take the row's leftover width, pushing the error text and
                // icon targets to the end.
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder is drawn only while the field is empty and sits under the
                    // inner text field in the same Box, so typed text replaces it rather than
                    // stacking beside it.
                    if (value.isEmpty()) {
                        Text(text = placeholder, style = MaterialTheme.typography.titleSmall)
                    }
                    innerTextField()
                }
                // Error text shows only when both the flag is set and a message exists; isError
                // alone draws nothing.
                if (isError && errorText != null) {
                    Text(text = errorText, color = MaterialTheme.colorScheme.error)
                }
                // The clear target appears only when clearing is allowed, the field is enabled and
                // there is something to clear; with the default showClear of false it never shows.
                if (showClear && enabled && value.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .size(iconSize.dp)
                            .clickable {
                                // Clearing goes through onValueChange so the caller's state is
                                // emptied first, then onCancel runs on an already empty value.
                                onValueChange("")
                                onCancel()
                            }
                    )
                }
                // This target is always laid out at iconSize, so the row keeps the same width
                // whether or not it is enabled; taps reach onDone only when the field is enabled.
                Box(
                    modifier = Modifier
                        .size(iconSize.dp)
                        .clickable(enabled = enabled, onClick = onDone)
                )
            }
        },
    )
}
