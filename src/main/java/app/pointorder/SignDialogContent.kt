/*
 * Draws the sign-in dialog from the state of IntegralSignViewModel: a title, one tile per entry of
 * signDays, and a full-width button. In a single click the button starts signIn through the view
 * model's launch and clears showSignDialog. The dialog therefore closes at once, without waiting
 * for the sign-in to finish. isSignedToday is called twice per composition, once for the button's
 * enabled flag and once for its label, so the two always agree within a frame.
 */
package app.pointorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.integral.IntegralSignViewModel
import app.integral.signIn
import app.theme.SignedColor
import app.theme.lightBackground
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * Body of the sign dialog: the week of the sign-in calendar and the sign button, which signs in
 * and closes the dialog; it is disabled once today is signed.
 */
@Composable
fun SignDialogContent(viewModel: IntegralSignViewModel) {
    // The rounded background is drawn before the padding, so the 16dp inset lies inside the
    // coloured card.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "每日签到",
            color = MaterialTheme.colorScheme.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.size(12.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // SpaceBetween spreads the tiles across the full width, so their gaps depend on how
            // many days signDays holds. A signed day uses SignedColor and the others use
            // lightBackground.
            viewModel.state.value.signDays.forEach { day ->
                Column(
                    modifier = Modifier.background(
                        if (day.isSigned) SignedColor else MaterialTheme.colorScheme.lightBackground,
                        RoundedCornerShape(4.dp)
                    ).padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The reward is shown with a leading plus sign; for example, rewardPoint 5
                    // reads "+5".
                    Text(text = "+" + day.rewardPoint, color = MaterialTheme.colorScheme.textSecondary, fontSize = 11.sp)
                    // substringAfter cuts at the first '-', so a yyyy-MM-dd value shows as MM-dd,
                    // and a value with no '-' is shown whole.
                    Text(text = day.signInDate.substringAfter("-"), color = MaterialTheme.colorScheme.textSecondary, fontSize = 8.sp)
                }
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // signIn runs asynchronously inside the view model's launch, while the state copy on the
        // next line takes effect immediately.
        Button(
            onClick = {
                viewModel.launch { viewModel.signIn() }
                viewModel.state.value = viewModel.state.value.copy(showSignDialog = false)
            },
            enabled = !viewModel.isSignedToday(),
            modifier = Modifier.fillMaxWidth().height(40.dp)
        ) {
            // The label mirrors the enabled flag above, so a disabled button always reads as
            // already signed.
            Text(text = if (!viewModel.isSignedToday()) "签到" else "今日已签到", fontSize = 16.sp)
        }
    }
}
