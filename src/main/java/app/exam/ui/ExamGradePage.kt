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
import app.exam.question.ExamDetailLoad
import app.exam.question.ExamSummaryModel
import com.velbetia.keeper.R

/**
 * Grade screen for a finished exam or practice run. It draws the score card over a badge, and adds
 * a footer only for curriculum type 1.
 */
@Composable
fun ExamGradePage(
    navCtrl: NavHostController,
    isPractice: Boolean = false,
    curriculumId: Int,
    examId: Int,
    viewModel: ExamSummaryModel = viewModel()
) {
    val state = viewModel.state

    // Loads the curriculum info first, then starts loading the exam itself
    LaunchedEffect(Unit) {
        // Both calls run in one coroutine, so the curriculum load is called before the exam detail
        // load starts. Keep this order if the detail load relies on it.
        viewModel.loadCurriculum(curriculumId, isPractice)
        viewModel.launch(ExamDetailLoad(examId, viewModel, null))
    }

    // This is a separate effect so collecting events, which never returns, does not block the
    // loads above. Keyed on Unit, it starts once per composition entry.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(ExamEventCollector)
    }

    // Remembered so that closing the dialog survives recomposition. The score card gets this state
    // and can set it to open the dialog.
    val showVipAlert = remember { mutableStateOf(false) }
    val context = androidx.compose.ui.platform.LocalContext.current
    // These drawables are fetched again on every recomposition, because they are not remembered.
    val passBg = context.getDrawable(R.mipmap.bg_zsy)
    val pass60Bg = context.getDrawable(R.mipmap.bg_hg)
    val failBg = context.getDrawable(R.mipmap.bg_bhg)

    // Confirming closes the dialog before navigating, so it is not still showing when the user
    // comes back.
    bannerDialog(
        isShow = showVipAlert.value,
        res = R.mipmap.tk_img_bannertip1,
        onClose = { showVipAlert.value = false },
        onConfirm = {
            showVipAlert.value = false
            val nextRoute = "mine_vip_exam"
            navCtrl.navigate(nextRoute)
        }
    )

    closeDialog(
        isShow = true,
        onClose = { navCtrl.o("exam_summary") }
    )
    Screen(title = "ExamGradePage",
        topBar = { commonTopAppBar(
            title = i1.v_2.i,
            centerContent = { ExamGradeTitle() },
            rightContent = { ExamGradeTopBarActions() },
            onBack = ExamGradeBack(navCtrl),
            elevation = 0
        )},
        content = {
            androidx.compose.foundation.layout.Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind(DrawableBackground(passBg))
                    .screenInsets()
                    .padding(start = 16.dp, end = 16.dp),
            ) {
                // Both cards are stacked in one Box aligned to the top centre. The 70dp top
                // padding on the score card, against 20dp on the badge, makes the 95dp badge
                // overlap the card's top edge.
                Box(
                    modifier = Modifier.wrapContentSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    RoundCard(
                        modifier = Modifier
                            .padding(top = 70.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        content = {
                            ExamScoreCard(state, pass60Bg, failBg, navCtrl, isPractice, showVipAlert)
                        }
                    )
                    // Half of this size is used as the corner radius, which makes the badge card a
                    // circle.
                    val badgeSize = 95.dp
                    RoundCard(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .size(badgeSize),
                        cornerRadius = badgeSize / 2,
                        content = { ExamGradeBadge() }
                    )
                }
                // A null curriculum info, for example before loading finishes, hides the footer,
                // the same as any type other than 1.
                val model = state.curriculumInfo
                if (model?.type == 1) {
                    RoundCard(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        cornerRadius = 8.dp,
                        content = { ExamGradeFooter(navCtrl, state, isPractice) }
                    )
                }
            }
        }
    )
}
