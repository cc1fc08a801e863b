package app.exam

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.CommonTopAppBar
import app.dialog.bannerDialog
import app.dialog.confirmDialog
import app.exam.viewmodel.WeekViewModel
import app.screen.Screen
import app.session.UserSession
import app.theme.appButtonColors
import app.theme.buttonShape
import com.velbetia.keeper.R

/**
 * Chapter practice page: a top bar, a chapter card and a start button, plus the VIP and
 * reset-practice dialogs.
 */
@Composable
fun ChapterListPage(
    navCtrl: NavHostController,
    viewModel: WeekViewModel = viewModel<WeekViewModel>(),
) {
    val context = LocalContext.current
    val drawableZsy = context.getDrawable(R.mipmap.bg_zsy)
    val drawableMzyct = context.getDrawable(R.mipmap.bg_mzyct)
    val drawableLxrd = context.getDrawable(R.mipmap.bg_lxrd)
    // Read once per recomposition; the dialogs and children below all see this one snapshot.
    val state = viewModel.state.value

    // The two dialog flags are remembered so they survive recomposition; the top-bar actions and
    // the start button set them.
    val resetDialog = remember { mutableStateOf(false) }
    val vipDialogShown = remember { mutableStateOf(false) }
    // Confirming the VIP tip closes the dialog first and then opens the VIP exam screen.
    bannerDialog(
        show = vipDialogShown.value,
        imageRes = R.mipmap.tk_img_bannertip1,
        onDismiss = { vipDialogShown.value = false },
        onConfirm = {
            vipDialogShown.value = false
            navCtrl.navigate("mine_vip_exam")
            Unit
        },
    )

    // Counts fall back to zero when curriculum info has not loaded yet, so the message still
    // forms.
    val ci = state.curriculumInfo
    val visibleCount = ci?.visibleQuestionCount ?: 0
    val answered = ci?.userAnsweredCount ?: 0
    // The unfinished count is visible minus answered, e.g. 50 visible and 20 answered gives 30.
    confirmDialog(
        show = resetDialog.value,
        title = "重置练习",
        message = "您有" + (visibleCount - answered) + "道题未完成，是否确认重置练习？",
        confirmText = "确认",
        onDismiss = { resetDialog.value = false },
        onConfirm = {
            resetDialog.value = false
            val lastChoiceCurriculum = UserSession.loadUserProfile()?.lastChoiceCurriculum
            if (lastChoiceCurriculum != null) {
                // Reset only runs when the stored profile names a last-chosen curriculum;
                // otherwise confirming just closes the dialog.
                viewModel.launch { viewModel.resetPractice(lastChoiceCurriculum) }
            }
            Unit
        },
    )

    Screen(
        tag = "ChapterListPage",
        viewModel = viewModel,
        topBar = {
            CommonTopAppBar(
                backgroundColor = i1.v_2.i,
                navigationIcon = { TopBarNavigationIcon() },
                titleContent = {
                    TopBarTitleContent(state = state)
                },
                actions = { ChapterListTopBarActions(resetDialog, vipDialogShown) },
                onBack = TopBarBackAction(navCtrl),
                elevation = 0,
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind(PageBackgroundDrawer(drawableZsy)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Card width fills the row less 16 dp per side, and the height follows the 0.78
                // width-to-height ratio.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 120.dp, end = 16.dp)
                        .fillMaxWidth()
                        .aspectRatio(0.78f)
                        .drawBehind(CardBackgroundDrawer(drawableMzyct)),
                ) {
                    ChapterCardContent(state = state, background = drawableLxrd)
                }
                // Time of the last handled start-button click, kept across recomposition for the
                // button action to compare against.
                val lastClickTime = remember { mutableLongStateOf(0L) }
                Button(
                    onClick = PracticeButtonAction(lastClickTime, state, vipDialogShown, navCtrl),
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .size(width = 240.dp, height = 53.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = appButtonColors(),
                ) {
                    StartButtonLabel()
                }
            }
        },
    )
}
