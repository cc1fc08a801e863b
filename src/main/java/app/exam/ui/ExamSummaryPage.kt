/*
 * Renders the exam summary screen: it loads the curriculum once through the view model, shows
 * toasts from the view model's event flow, and draws a full-page background image behind a column.
 * The column holds an info card with a round avatar card overlapping its top edge. The banner
 * dialog's visibility is one remembered boolean state that this page and ExamInfoContent share, so
 * the content can open the dialog. Confirming the dialog closes it and navigates to
 * "mine_vip_exam".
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.ViewEvent
import app.dialog.CommonTopAppBar
import app.dialog.bannerDialog
import app.exam.question.ExamSummaryModel
import app.screen.coloredShadow
import app.screen.Screen
import app.screen.withTopPadding
import androidx.navigation.NavHostController
import app.util.AppLogger
import app.util.showToast
import com.velbetia.keeper.R

/**
 * 考试摘要页
 */
@Composable
fun ExamSummaryPage(
    navCtrl: NavHostController,
    curriculumId: Int,
    isVip: Boolean = false,
    viewModel: ExamSummaryModel = viewModel()
) {
    val state = viewModel.getState()
    // The MutableState object is kept so it can be passed whole to ExamInfoContent, while
    // showBanner delegates to that same object, so both sides read and write one value. It starts
    // false, so the dialog stays hidden until something sets it.
    val showBannerState = remember { mutableStateOf(false) }
    var showBanner by showBannerState //初始信息 是否显示弹层

    // This is called on every recomposition with the current flag. Dismissing only clears the
    // flag, and confirming clears it before navigating.
    bannerDialog(
        show = showBanner,
        imageRes = R.mipmap.tk_img_bannertip1, // tk_img_bannertip1
        onDismiss = { showBanner = false },
        onConfirm = {
            showBanner = false
            navCtrl.navigate("mine_vip_exam")
        }
    )

    //加载 课程信息
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the page enters composition, so a later change to
        // curriculumId or isVip while the page is shown does not reload.
        viewModel.loadCurriculum(curriculumId, isVip)
    }

// Toast 事件处理
    LaunchedEffect(Unit) {
        // collect suspends for as long as the page stays in composition, which is why it has its
        // own effect apart from the loading one. Only ShowToast events are acted on, and any other
        // event is passed over.
        viewModel.eventFlow.collect { event ->
            if (event is ViewEvent.ShowToast) {
                AppLogger.showToast(event.msg)
            }
        }
    }

    val context = LocalContext.current //LocalContext.current
    // This may return null, so the drawing below uses safe calls and then draws nothing.
    val titleBar = context.getDrawable(R.mipmap.bg_zsy) //R.mipmap.bg_zsy

    Screen(
        screenName = "ExamSummaryPage",
        overlay = {
            CommonTopAppBar(Color.Transparent, Modifier,
                ExamComposables3.backIcon, ExamComposables3.titleBar,
                null,
                NavigateUpAction(navCtrl),
                0.dp
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                // 整页背景图
                .drawBehind {
                    // The bounds are reset to the current draw size on each draw, so the image
                    // stretches over the whole column. drawBehind comes before the padding
                    // modifiers, so the image also covers the padded area.
                    drawIntoCanvas { canvas ->
                        titleBar?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                        titleBar?.draw(canvas.nativeCanvas)
                    }
                }
                .withTopPadding()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
            ){
                coloredShadow(
                    modifier = Modifier
                        .padding(top = 70.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // ExamInfoContent returns a composable lambda that is invoked at once. It
                    // receives the state object itself, so it can show the banner.
                    ExamInfoContent(state, navCtrl, isVip, showBannerState)()
                }
                // Both cards sit in one Box, so they stack. The info card starts 70dp down, and
                // the circle spans from 20dp to 115dp, so it overlaps the card's top by 45dp. A
                // corner radius of 95/2 = 47.5 makes it round.
                val circleSize = 95.dp
                // 圆形卡片叠在上方卡片的顶部
                coloredShadow(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .size(circleSize),
                    cornerRadius = (circleSize / 2).value,
                    content = ExamComposables3.userAvatar
                )
            }
        }
    }
}
