/*
 * Renders a personal-information form page whose five text fields are held as remembered string
 * states here and handed to OtherInfoFormContent as the state holders themselves, so edits made
 * inside the form land in this composable's state. Screen hosts a top app bar as an overlay, and
 * the page content is a full-size Box padded for the navigation bar. Inside it, a Column starts
 * 56dp down to clear the overlay. The Column stacks a shadowed form card, a tip text, a flexible
 * spacer, and a bottom button with a caption.
 */
package app.address

import app.screen.Screen
import app.screen.coloredShadow
import app.theme.buttonShape
import app.theme.pageBackground
import app.theme.primaryButtonColors
import app.theme.tipTextColor
import app.dialog.SimpleTopAppBar
import com.velbetia.keeper.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController

/**
 * Apply page with the personal information form.
 */
@Composable
fun ApplyPage(navCtrl: NavHostController) {
    // Each field starts as an empty string; remember keeps the values across recompositions but
    // not across the composable leaving composition.
    val firstValueState = remember { mutableStateOf("") }
    val secondValueState = remember { mutableStateOf("") }
    val thirdValueState = remember { mutableStateOf("") }
    val fourthValueState = remember { mutableStateOf("") }
    // In order, the five states feed userName, sex, age, phone and identityCard.
    val fifthValueState = remember { mutableStateOf("") }

    // The overlay lambda draws the bar above the content lambda; its back action is a RetryAction
    // built from navCtrl.
    Screen(
        screenName = "ApplyPage",
        overlay = { SimpleTopAppBar(title = stringResource(R.string.app_mine_other_1_title1), onBack = RetryAction(navCtrl)) }
    ) {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            // The 56dp top padding is applied before the page background, so the strip above the
            // form shows the Box's background color instead.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp)
                    .background(MaterialTheme.colorScheme.pageBackground)
            ) {
                // The 16dp padding surrounds the shadowed card on all sides, and wrapContentHeight
                // lets the card grow with the form.
                coloredShadow(
                    modifier = Modifier
                        .padding(16.dp)
                        .wrapContentHeight(),
                    shadowRadius = 10f,
                    cornerRadius = 10f
                ) {
                    OtherInfoFormContent(
                        userName = firstValueState,
                        sex = secondValueState,
                        age = thirdValueState,
                        phone = fourthValueState,
                        identityCard = fifthValueState
                    )
                }

                // The negative offset moves the text up 10dp only when drawn, without changing its
                // measured slot, so it sits closer to the card than the card's 16dp padding would
                // allow.
                Text(
                    text = "温馨提示\n您所提供的信息将得到绝对保护，仅限蓝帆助手审核使用。",
                    modifier = Modifier
                        .padding(start = 26.dp)
                        .offset(y = (-10).dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.tipTextColor)
                )

                // The weight takes all leftover height in the non-scrolling Column and pushes the
                // button and caption to the bottom; if the content above fills the screen, it gets
                // zero height.
                Spacer(modifier = Modifier.weight(1f))

                // The button spans the width minus 60dp on each side, at a fixed 48dp height.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 60.dp)
                        .height(48.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = primaryButtonColors()
                ) {}

                // The 60dp bottom padding keeps the caption above the bottom edge, on top of the
                // navigation bar inset already applied by the Box.
                Text(
                    text = stringResource(R.string.app_mine_other_4_button_desc),
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 60.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.tipTextColor)
                )
            }
        }
    }
}

