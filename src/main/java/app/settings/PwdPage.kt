/*
 * Builds the password settings screen: a full-page column whose shadowed card holds the password
 * inputs, a bottom button that runs ResetPasswordAction, and a top app bar drawn over it all.
 * PwdViewModel supplies the screen state and events; a DismissEvent and the back arrow both pop
 * the navigation back stack, and getGraphicCode is passed to Screen as its launch action.
 * PwdTextField is the shared single-line input row, made of an icon, a fixed-width label, the
 * text, and optionally a tappable graphic code image and a countdown button. Its keyboard type
 * decides masking: Password keyboards hide the characters, and any other type shows them as typed.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.base.ViewEvent
import app.dialog.SimpleTopAppBar
import app.screen.coloredShadow
import app.screen.Padding
import app.screen.Screen
import app.setting.logout.PwdViewModel
import app.setting.logout.getGraphicCode
import app.theme.buttonShape
import app.theme.dividerColor
import app.theme.hintColor
import app.theme.pageBackground
import app.theme.primaryButtonColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@Composable
fun PwdPage(
    navCtrl: NavHostController,
    viewModel: PwdViewModel = viewModel(),
) {
    // The state is passed to PasswordSettingsContent, which builds the inputs from it.
    val state = viewModel.state
    // onEvent acts only on DismissEvent by leaving the page; Screen receives any other event, but
    // this lambda does nothing with it.
    Screen(
        screenName = "PwdPage",
        viewModel = viewModel,
        onEvent = {
            if (it is ViewEvent.DismissEvent)
                navCtrl.popBackStack()
        },
        onLaunch = { viewModel.getGraphicCode() },
    ) {
        // The Box stacks its children, so the top app bar declared after the column is drawn above
        // it.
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
                    // The password inputs get the state and the view model so that edits can be
                    // sent back through the view model.
                    PasswordSettingsContent(state, viewModel)
                }
                // The weighted spacer takes all the column's free height and pushes the button to
                // the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // Saving reads the values from the view model state, not from the fields, so
                // every keystroke must pass through the input actions.
                Button(
                    onClick = ResetPasswordAction(viewModel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(60.dp)
                        .height(48.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = primaryButtonColors(),
                ) {
                    // The button reuses the page title string as its label.
                    Text(text = stringResource(R.string.app_setting_pwd))
                }
            }
            // Back navigation from the bar pops the stack directly, the same result as a
            // DismissEvent.
            SimpleTopAppBar(
                title = stringResource(R.string.app_setting_pwd),
                onBack = { navCtrl.popBackStack() },
            )
        }
    }
}
/**
 * Opt-in is required because kotlin.io.encoding.Base64 is marked experimental; the decode below
 * uses it. The caller owns the text: value is displayed and each edit goes only to onAction, so
 * the field shows new text only once the caller feeds it back.
 */
@OptIn(ExperimentalEncodingApi::class)
@Composable
fun PwdTextField(
    enabled: Boolean = true,
    value: String,
    iconRes: Int,
    labelRes: Int,
    hintRes: Int,
    options: KeyboardOptions,
    onAction: (String) -> Unit,
    addon: String? = null,
    onClickAddon: () -> Unit = {},
    showArrow: Boolean = false,
    showDown: Boolean = false,
    countDownText: String = "",
    clearText: () -> Unit = {},
) {
    // The field is fixed at 53dp tall; the icon and the label sit before it in the decoration row.
    BasicTextField(
        value = value,
        onValueChange = onAction,
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp),
        enabled = enabled,
        textStyle = MaterialTheme.typography.titleSmall,
        keyboardOptions = options,
        singleLine = true,
        maxLines = 1,
        // Password keyboards mask the typed characters
        visualTransformation = if (options.keyboardType == KeyboardType.Password)
            PasswordVisualTransformation()
        else
            VisualTransformation.None,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 20dp icon and the fixed 90dp label give every input row the same text start
                // position.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
                // The label is padded 10dp from the icon so it does not touch it.
                Text(
                    text = stringResource(labelRes),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(90.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                // Weight 1 lets the text take the row's leftover width, pushing the addon and the
                // code button to the end.
                Box(modifier = Modifier.weight(1f)) {
                    // The hint is drawn only while the field is empty and sits under the inner
                    // text field in the same Box, so typed text replaces it rather than stacking
                    // beside it.
                    if (value.isEmpty()) {
                        // The hint uses the same titleSmall style as the input, only in the hint
                        // color, so it fills exactly the place where typed text will appear.
                        Text(
                            text = stringResource(hintRes),
                            color = MaterialTheme.colorScheme.hintColor,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    innerTextField()
                }
                // The graphic code arrives as a PNG data URI; tapping it asks for a new one.
                if (showArrow && addon != null && addon.startsWith("data:image/png;base64,")) {
                    // The prefix check guarantees the marker is present, so substringAfter keeps
                    // only the payload; for "data:image/png;base64,AAAA" it yields "AAAA".
                    // Base64.Default.decode throws if that payload is not valid Base64, and the
                    // bytes are decoded again on every recomposition.
                    val imageBytes = Base64.Default.decode(addon.substringAfter("base64,"))
                    // Coil loads the decoded bytes directly, scaled with Fit into an 80 by 27dp
                    // slot, and the whole image is the tap target for onClickAddon.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(imageBytes).build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(80.dp, 27.dp)
                            .clickable(onClick = onClickAddon),
                        contentScale = ContentScale.Fit
                    )
                }
                // The code button shows the countdown while it runs; a tap asks for an SMS code.
                if (showDown) {
                    // The button is enabled only while countDownText is empty, so it cannot be
                    // tapped while a countdown is shown; a tap calls clearText.
                    TextButton(onClick = clearText, enabled = countDownText.isEmpty()) {
                        // CodeButtonContent gets the countdown text and decides what the button
                        // shows.
                        CodeButtonContent(countDownText)
                    }
                }
            }
        },
    )
}
