/*
 * Renders a join-request page and, once the view model's state reports submitResult, a success
 * dialog on top of it. The page is a scrolling column under a top app bar: a banner, the form
 * drawn by JoinInfoScreen inside coloredShadow, a submit button wired to ReloadAction and a
 * closing note. The dialog's own button runs ClearErrorAction with the view model and nav
 * controller. JoinInputField is a reusable single-line input with its label on the left and
 * right-aligned text, for forms like this one.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.dialog.SimpleTopAppBar
import app.mine.vm.JoinUsViewModel
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.theme.appButtonColors
import app.theme.secondaryText
import com.velbetia.keeper.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JoinUsPage(
    navCtrl: NavController,
    viewModel: JoinUsViewModel = viewModel(),
) {

    val vmState = viewModel.getState()
    // Reads state on every recomposition, so the dialog appears as soon as the view model sets
    // submitResult and disappears when it clears it.
    if (vmState.submitResult) {
        // Both dismiss gestures are turned off in properties, so a back press or an outside tap
        // does not reach the onDismissRequest that pops the back stack.
        AlertDialog(
            onDismissRequest = { navCtrl.popBackStack() },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.small),
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val iconCell = painterResource(R.mipmap.ic_join_success)
                val iconAlign = ContentScale.FillBounds
                // The icon gets a fixed height of 98dp inside 70dp side padding; FillBounds
                // stretches the image to whatever width wrapContentWidth measures, so its aspect
                // ratio is not kept.
                val iconModifier = Modifier
                    .padding(start = 70.dp, top = 25.dp, end = 70.dp, bottom = 16.dp)
                    .height(98.dp)
                    .wrapContentWidth()
                Image(painter = iconCell, contentDescription = "", modifier = iconModifier, contentScale = iconAlign)
                // The title text comes from an escaped literal and is drawn bold in the theme's
                // primary color.
                Text(
                    text = "\u63d0\u4ea4\u7533\u8bf7\u6210\u529f",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.size(17.dp))
                Text(
                    text = "感谢您对船掌柜的关注。\n客服会在1-3个工作日内联系您",
                    color = MaterialTheme.colorScheme.secondaryText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
                // Built anew on each recomposition, unlike the submit action below, which is
                // remembered.
                val actionCell = ClearErrorAction(viewModel, navCtrl)
                val primaryCell = appButtonColors()
                val variantCell = CircleShape
                // Padding is applied before size, so the 40dp and 20dp gaps lie outside the 190 by
                // 39dp button.
                val modifierCell = Modifier
                    .padding(top = 40.dp, bottom = 20.dp)
                    .size(190.dp, 39.dp)
                Button(
                    onClick = actionCell,
                    modifier = modifierCell,
                    shape = variantCell,
                    colors = primaryCell,
                ) {
                    Text(text = "确定")
                }
            }
        }
    }

    // Screen receives the page name and the view model along with the content lambda; the page's
    // own layout lives entirely in that lambda.
    Screen(
        screenName = "JoinUsPage",
        viewModel = viewModel,
        content = {
          Box(modifier = Modifier.fillMaxSize()) {
            // withTopPadding comes before verticalScroll, so the scrolling region starts inside
            // that padding rather than scrolling it away.
            Column(
                modifier = Modifier
                    .withTopPadding()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // FillWidth with fillMaxWidth and wrapContentHeight makes the banner span the
                // width minus 16dp on each side, with its height following the image's aspect
                // ratio.
                val bannerCell = painterResource(R.mipmap.ic_join_banner)
                val bannerAlign = ContentScale.FillWidth
                val bannerModifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                Image(painter = bannerCell, contentDescription = "", modifier = bannerModifier, contentScale = bannerAlign)
                val formModifier = Modifier
                    .padding(horizontal = 16.dp)
                // JoinInfoScreen(viewModel) yields a callable that is invoked at once inside the
                // shadow wrapper, so the form is drawn on every recomposition of this column.
                coloredShadow(modifier = formModifier) {
                    JoinInfoScreen(viewModel)()
                }
                // Keyed on the view model, so the Button keeps the same onClick across
                // recompositions and gets a new one only if a different view model is passed.
                val buttonCell = remember(viewModel) { ReloadAction(viewModel) }
                val buttonModifier = Modifier
                    .padding(top = 50.dp)
                    .size(240.dp, 48.dp)
                // CircleShape gives the 240 by 48dp button fully rounded ends.
                val empty = CircleShape
                Button(
                    onClick = buttonCell,
                    modifier = buttonModifier,
                    shape = empty,
                    colors = appButtonColors(),
                ) {
                    Text(text = "提交")
                }
                val infoModifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 20.dp)
                // The note is centered in the secondary text color at 12sp with 20dp above and
                // below.
                Text(
                    text = "感谢您对船掌柜的关注，请客服会在1-3个工作日内联系您。\n您也可以拨打客热线：400-000-0000 ",
                    modifier = infoModifier,
                    color = MaterialTheme.colorScheme.secondaryText,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // Drawn after the column so the bar sits on top of it.
            SimpleTopAppBar(
                title = "入驻船掌柜",
                onBack = RetryAction(navCtrl),
            )
          }
        },
    )
}

/**
 * The caller owns the text: value must be updated from onValueChange and passed back in, or typed
 * characters are dropped. The default keyboard options ask for plain text with a Next IME action.
 */
@Composable
fun JoinInputField(
    value: String,
    label: String,
    hint: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
    onValueChange: (String) -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .defaultMinSize(minHeight = 48.dp),
        textStyle = MaterialTheme.typography.titleSmall.copy(textAlign = TextAlign.End),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            // label on the left, input right-aligned with the hint shown while empty
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = label)
                // weight(1f) gives the input all row width left after the label, and CenterEnd
                // pins both hint and text to the right.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    // The hint shows only while value is empty, and innerTextField is drawn after
                    // it so the cursor stays visible above the hint.
                    if (value.isEmpty()) {
                        Text(text = hint, color = MaterialTheme.colorScheme.secondaryText)
                    }
                    innerTextField()
                }
            }
        },
    )
}
