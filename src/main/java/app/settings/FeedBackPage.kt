package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.ViewEvent
import app.dialog.SimpleTopAppBar
import app.screen.Padding
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.rememberThrottledClick
import app.screen.withTopPadding
import app.setting.logout.FeedbackEvent
import app.setting.logout.FeedbackViewModel
import app.theme.buttonShape
import app.theme.primaryButtonColors
import com.velbetia.keeper.R
import x4.m0

/**
 * Feedback screen: a multi-line content field and a second field stacked above a submit button,
 * with a top bar drawn over them in the same Box.
 */
@Composable
fun FeedBackPage(navCtrl: m0, viewModel: FeedbackViewModel = viewModel()) {
    val uiState = viewModel.state

    // Only DismissEvent is handled here; every other event the view model emits is ignored on this
    // screen.
    Screen(tag = "FeedBackPage", viewModel,
        onEvent = {
            when (it) {
                is ViewEvent.DismissEvent -> {
                    // Dismissal from the view model and the back arrow both leave through the same
                    // navCtrl.m() call.
                    navCtrl.m()
                }

                else -> {}
            }
        },
        bottomBar = {
            Box(Modifier.fillMaxSize()) {
                // The form sits inside bottomBar, so this Box fills the screen and the top bar is
                // layered above the column.
                Column(Modifier.withTopPadding()) {
                    coloredShadow(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp),
                        shape = Padding(10f),
                        elevation = 10.dp,
                        content = {
                            PwdInputContent(uiState = uiState, viewModel = viewModel)
                        }
                    )
                    coloredShadow(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp),
                        shape = Padding(10f),
                        elevation = 10.dp,
                        content = {
                            FieldLabelContent(uiState = uiState, viewModel = viewModel)
                        }
                    )
                    // The weighted spacer takes all leftover height, pinning the submit button to
                    // the bottom of the column.
                    Spacer(Modifier.weight(1f))
                    // debounceClick guards against rapid repeat taps sending more than one
                    // UpdateSubmit.
                    Button(onClick = rememberThrottledClick {
                        // Submission is only requested here; the view model decides whether it
                        // goes ahead and when DismissEvent follows.
                        viewModel.onEvent(FeedbackEvent.UpdateSubmit(true))
                    },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(60.dp)
                            .height(48.dp),
                        shape = MaterialTheme.shapes.buttonShape,
                        colors = primaryButtonColors(),
                        content = {
                            Row(Modifier) {
                                Text(
                                    text = stringResource(id = R.string.app_mine_other_8),
                                    color = Color.White
                                )
                            }
                        })
                }
                // Declared after the column so it draws on top of it.
                SimpleTopAppBar(onBack = { navCtrl.m() }, title = stringResource(id = R.string.app_mine_other_4))
            }
        })
}
