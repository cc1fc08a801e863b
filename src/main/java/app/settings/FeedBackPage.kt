/*
 * Builds a feedback screen: a 160 dp text field and a second field drawn by FieldLabelContent,
 * each inside a rounded coloured shadow, above a submit button, with a top bar layered over them.
 * Typing and submitting reach FeedbackViewModel as FeedbackEvent values, and its state is fed back
 * into both fields. Screen passes the view model's events to onEvent, which acts only on
 * DismissEvent.
 */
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
import androidx.navigation.NavHostController
import app.base.ViewEvent
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.rememberThrottledClick
import app.screen.withTopPadding
import app.setting.logout.FeedbackEvent
import app.setting.logout.FeedbackViewModel
import app.theme.buttonShape
import app.theme.primaryButtonColors
import com.velbetia.keeper.R

@Composable
fun FeedBackPage(navCtrl: NavHostController, viewModel: FeedbackViewModel = viewModel()) {
    // The same uiState value is handed to both field composables in this composition.
    val uiState = viewModel.getState()

    // Any event other than DismissEvent falls into the empty else branch and is ignored here.
    Screen("FeedBackPage", viewModel,
        onEvent = {
            when (it) {
                is ViewEvent.DismissEvent -> {
                    // Dismissal from the view model and the back arrow both leave through the same
                    // navCtrl.popBackStack() call.
                    navCtrl.popBackStack()
                }

                else -> {}
            }
        },
        content = {
            Box(Modifier.fillMaxSize()) {
                // This Box fills the screen and the top bar is layered above the column.
                Column(Modifier.withTopPadding()) {
                    // Both cards use 16 dp horizontal padding, a 10f corner radius and a 10f
                    // shadow radius, so they line up.
                    coloredShadow(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp),
                        cornerRadius = 10f,
                        shadowRadius = 10f,
                        content = {
                            PwdInputContent(uiState = uiState, viewModel = viewModel)
                        }
                    )
                    coloredShadow(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp),
                        cornerRadius = 10f,
                        shadowRadius = 10f,
                        content = {
                            FieldLabelContent(uiState = uiState, viewModel = viewModel)
                        }
                    )
                    // The weighted spacer takes the column's leftover height, which pushes the
                    // button to the bottom below the fields.
                    Spacer(Modifier.weight(1f))
                    // The throttled click guards against rapid repeat taps sending more than one
                    // Submit.
                    Button(onClick = rememberThrottledClick {
                        viewModel.onEvent(FeedbackEvent.Submit)
                    },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(60.dp)
                            .height(48.dp),
                        shape = MaterialTheme.shapes.buttonShape,
                        colors = primaryButtonColors(),
                        content = {
                            Row(Modifier) {
                                // The label is set to white directly instead of taking its colour
                                // from primaryButtonColors.
                                Text(
                                    text = stringResource(id = R.string.app_mine_other_8),
                                    color = Color.White
                                )
                            }
                        })
                }
                // It is declared after the Column, so it is drawn above it. Its back arrow pops
                // the back stack without going through the view model.
                SimpleTopAppBar(onBack = { navCtrl.popBackStack() }, title = stringResource(id = R.string.app_mine_other_4))
            }
        })
}
