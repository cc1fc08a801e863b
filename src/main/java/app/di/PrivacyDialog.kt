/*
 * Draws a dim full-screen layer with a centred card that asks the user to accept the user
 * agreement and privacy policy. It is an extension on MainActivity, so the policy text handler can
 * be given the activity. The caller owns visible and agreed, and decides in onAgree and onDisagree
 * how they change. This function only reports which button was pressed and never changes either
 * flag itself.
 */
package app.di

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screen.throttledClickable
import app.screens.SplashViewModel
import app.theme.buttonShape
import app.theme.primaryButtonColors
import app.theme.secondaryButtonColors
import com.velbetia.keeper.MainActivity

/**
 * The user agreement and privacy policy dialog of the first start, drawn over the app's root once
 * the splash has finished, while [visible] holds and the user has not [agreed] yet. The policy names
 * open PrivacyActivity (PolicyDialogHandler); "同意" calls [onAgree], "不同意" calls [onDisagree].
 */
@Composable
fun MainActivity.PrivacyDialog(
    visible: Boolean,
    agreed: Boolean,
    onDisagree: () -> Unit,
    onAgree: () -> Unit,
    splashViewModel: SplashViewModel,
) {
    // Returning early also leaves the BackHandler below out of the composition, so back works
    // normally whenever the dialog is not drawn.
    if (!splashViewModel.state.value.complete || !visible || agreed) return
    // Back does not dismiss the dialog; only the two buttons answer it.
    BackHandler {}
    // The scrim fills the screen and handles clicks through throttledClickable with
    // SplashEmptyAction.instance, so taps outside the card are caught here and do not reach the
    // content beneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .throttledClickable(SplashEmptyAction.instance),
        contentAlignment = Alignment.Center,
    ) {
        // The 40 dp horizontal padding comes before the background, so the card is inset from the
        // screen edges. The 20 dp padding after it spaces the content inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("用户协议和隐私政策", fontSize = 17.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onBackground)
            Spacer(Modifier.height(15.dp))
            // Each policy name sits between pushStringAnnotation and pop, with a tag equal to its
            // value. A tap offset inside a name can therefore be matched to use_policy or
            // privacy_policy, while the surrounding text carries no annotation.
            val policy = buildAnnotatedString {
                append("欢迎使用！使用前请仔细阅读并充分理解")
                pushStringAnnotation("use_policy", "use_policy")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append("《用户协议》") }
                pop()
                append("和")
                pushStringAnnotation("privacy_policy", "privacy_policy")
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append("《隐私政策》") }
                pop()
                append("。点击“同意”即表示您已阅读并同意以上协议。")
            }
            // ClickableText passes the character offset of each tap to PolicyDialogHandler, which
            // is built with this same annotated string and the activity.
            ClickableText(
                text = policy,
                style = TextStyle(fontSize = 14.sp, color = Color(0xFF666666)),
                onClick = PolicyDialogHandler(policy, this@PrivacyDialog),
            )
            Spacer(Modifier.height(20.dp))
            // Both buttons have weight 1f, so they share equally the width left after the 15 dp
            // spacer.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Button(
                    onClick = onDisagree,
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = secondaryButtonColors(),
                ) { Text("不同意") }
                Spacer(Modifier.width(15.dp))
                Button(
                    onClick = onAgree,
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = primaryButtonColors(),
                ) { Text("同意") }
            }
        }
    }
}
