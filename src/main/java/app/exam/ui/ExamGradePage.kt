/*
 * Shows the result of a finished exam or practice run. On first composition it asks
 * ExamSummaryModel to load the curriculum and then the exam details, and separately collects the
 * model's events so toasts appear. The score card, badge and footer all read the model's state. A
 * remembered flag, shared by the score card and the banner dialog, decides when the banner shows,
 * and both ways back return to the exam_summary route.
 */
package app.exam.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.dialog.CommonTopAppBar
import app.dialog.bannerDialog
import app.exam.DrawableBehindLambda
import app.exam.question.ESViewState
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.exam.question.ExamDetailLoad
import app.exam.question.ExamSummaryModel
import com.velbetia.keeper.R

/**
 * Grade screen for a finished exam or practice run. It draws the score card over a badge, and adds
 * a footer only for exam type 1.
 */
@Composable
fun ExamGradePage(
    navCtrl: NavHostController,
    isPractice: Boolean = false,
    curriculumId: Int,
    examId: Int,
    viewModel: ExamSummaryModel = viewModel()
) {
    val state = viewModel.getState()

    // Loads the curriculum info first, then starts loading the exam itself
    LaunchedEffect(Unit) {
        viewModel.loadCurriculum(curriculumId, isPractice)
        // Runs only after the loadCurriculum call returns, as both sit in this one coroutine.
        viewModel.launch { ExamDetailLoad(examId, viewModel)() }
    }

    // A Unit key runs each effect once when the page enters composition and never restarts it on
    // recomposition. Collection has its own effect because collect suspends until the page leaves
    // composition, so sharing the effect above would make one step wait on the other.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(ExamEventCollector)
    }

    // Remembered so it survives recomposition; ExamScoreCard gets it, and setting it true shows
    // the banner below.
    val showVipAlert = remember { mutableStateOf(false) }
    val context = androidx.compose.ui.platform.LocalContext.current
    // passBg is drawn behind the page column through drawBehind, while pass60Bg and failBg go to
    // the score card.
    val passBg = context.getDrawable(R.mipmap.bg_zsy)
    val pass60Bg = context.getDrawable(R.mipmap.bg_hg)
    val failBg = context.getDrawable(R.mipmap.bg_bhg)

    // Both buttons clear the flag first, so the dialog is closed before confirm moves to the
    // mine_vip_exam route.
    bannerDialog(
        show = showVipAlert.value,
        imageRes = R.mipmap.tk_img_bannertip1,
        onDismiss = { showVipAlert.value = false },
        onConfirm = {
            showVipAlert.value = false
            val nextRoute = "mine_vip_exam"
            navCtrl.navigate(nextRoute)
        }
    )

    // Goes back to the exam_summary entry and keeps it, since inclusive is false. The top bar's
    // back button has the same target, so both ways of leaving land on the same screen.
    BackHandler(
        enabled = true,
        onBack = { navCtrl.popBackStack("exam_summary", false) }
    )
    Screen(screenName = "ExamGradePage",
        overlay = { CommonTopAppBar(
            backgroundColor = Color.Transparent,
            navigationIcon = ExamSlots.BackIconSlot,
            title = ExamSlots.ScoreTitleSlot,
            onBack = { navCtrl.popBackStack("exam_summary", false) },
            elevation = 0.dp
        )},
        content = {
            androidx.compose.foundation.layout.Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind(DrawableBehindLambda(passBg))
                    .withTopPadding()
                    .padding(start = 16.dp, end = 16.dp),
            ) {
                // TopCenter alignment stacks the two shadows. The card starts 70dp down and the
                // 95dp badge spans 20dp to 115dp, so the badge overlaps the card's top edge by
                // 45dp and, drawn second, sits on top of it.
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    coloredShadow(
                        modifier = Modifier
                            .padding(top = 70.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        content = {
                            ExamScoreCard(state, pass60Bg!!, failBg!!, navCtrl, isPractice, showVipAlert)()
                        }
                    )
                    val badgeSize = 95.dp
                    // A corner radius of half the side, 47.5 for 95dp, turns the square badge into
                    // a circle.
                    coloredShadow(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .size(badgeSize),
                        cornerRadius = (badgeSize / 2).value,
                        content = ExamSlots.AvatarSlot
                    )
                }
                // A null exam info, for example before loading finishes, hides the footer, the
                // same as any exam type other than 1 (全真模拟).
                val model = state.examInfo
                if (model?.type == 1) {
                    coloredShadow(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        cornerRadius = 8f,
                        content = { ExamGradeFooter(navCtrl, state, isPractice) }
                    )
                }
            }
        }
    )
}

/** Counts of the exam's answers: right, wrong and unanswered, out of all questions. */
@Composable
private fun ExamGradeFooter(navCtrl: NavHostController, state: ESViewState, isPractice: Boolean) {
    // A null right flag counts as not right, and a null or empty selectedKey counts as unanswered.
    // Wrong is what remains: for example, 10 questions with 6 right and 1 unanswered show 3 wrong.
    val list = state.examInfo?.questionList.orEmpty()
    val right = list.count { it.right == true }
    val unanswered = list.count { it.selectedKey.isNullOrEmpty() }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Text("共${list.size}题", style = MaterialTheme.typography.labelMedium)
        Text("答对${right}题", style = MaterialTheme.typography.labelMedium)
        Text("答错${list.size - right - unanswered}题", style = MaterialTheme.typography.labelMedium)
        Text("未答${unanswered}题", style = MaterialTheme.typography.labelMedium)
    }
}
