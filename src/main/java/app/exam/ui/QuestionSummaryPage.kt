/*
 * Draws the summary screen for one curriculum: a background image, a card with the user's
 * completion figures over which the user's round avatar sits, a clickable banner, and a caption
 * between two dividers. QuestionSummaryPage starts loading through SummaryLoader and collects the
 * view model's event flow with EventCollector, then renders from a single QSViewState snapshot
 * passed down to the private composables. Two boolean states shared with the top bar control a
 * banner dialog that can navigate to "mine_vip_exam" and a reset confirmation that runs
 * ResetRecordSuspend. Every count falls back to 0 and every name to blank while curriculum info is
 * null, so the page renders before loading finishes.
 */
package app.exam.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.bannerDialog
import app.dialog.confirmDialog
import app.dialog.CommonTopAppBar
import app.screen.Screen
import app.screen.throttledClickable
import app.screen.coloredShadow
import app.screen.ColoredShadowDrawer
import app.exam.WrongWeekClickAction
import app.exam.question.StateViewModel
import app.exam.question.ResetRecordSuspend
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.SolidColor
import app.exam.question.QSViewState
import app.session.UserSession
import app.theme.appButtonColors
import app.theme.buttonShape
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.theme.bannerTextColor
import app.theme.dividerColor
import app.theme.hintTextColor

/**
 * Entry composable; the view model defaults to the one scoped to the current ViewModelStoreOwner,
 * so screens sharing that owner share its state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionSummaryPage(
    navCtrl: NavHostController,
    curriculumId: Int,
    viewModel: StateViewModel = viewModel()
) {
    // Read once per composition, and every child below receives this same snapshot, so all parts
    // of the page show one consistent state.
    val state = viewModel.state.value
    // Keyed on curriculumId and viewModel, so a new loader, and with it a new effect key, appears
    // only when one of them changes; switching curriculum therefore restarts loading, while plain
    // recomposition does not.
    val loadData = remember(curriculumId, viewModel) { SummaryLoader(curriculumId, viewModel) }

    // 1. 初始化加载
    LaunchedEffect(loadData, block = loadData)

    // 2. 事件监听
    LaunchedEffect(Unit) { viewModel.eventFlow.collect(EventCollector) }

    // --- 弹窗状态控制 ---
    val showVipDialog = remember { mutableStateOf(false) }
    // Both flags are handed to TopBarStateContent in the top bar; the dialogs below only ever set
    // them back to false.
    val showResetDialog = remember { mutableStateOf(false) }

    // --- 弹窗 UI ---
    // [1] Banner 弹窗
    bannerDialog(
        show = showVipDialog.value,
        imageRes = com.velbetia.keeper.R.mipmap.tk_img_bannertip1,
        onDismiss = { showVipDialog.value = false },
        onConfirm = {
            showVipDialog.value = false
            navCtrl.navigate("mine_vip_exam")
        }
    )

    // [2] 重置提示弹窗
    val info = state.curriculumInfo
    // With no curriculum info both counts are 0, so the warning reads zero unfinished questions.
    val total = (info?.visibleQuestionCount ?: 0)
    val answered = (info?.userAnsweredCount ?: 0)
    // Example: 50 visible questions with 12 answered gives 38 in the message.
    val warnMsg = "您有${total - answered}道题未完成，是否确认重置练习？"

    // Confirming closes the dialog first, then starts the reset through viewModel.launch, so the
    // work is not tied to this composition.
    confirmDialog(
        show = showResetDialog.value,
        title = "重置练习",
        message = warnMsg,
        confirmText = "确认",
        onDismiss = { showResetDialog.value = false },
        onConfirm = {
            showResetDialog.value = false
            viewModel.launch { ResetRecordSuspend(curriculumId, viewModel).run() }
        }
    )

    // The drawable may be null, and the background draw below skips it in that case.
    val ctx: Context = LocalContext.current
    val myDrawable: Drawable? = ctx.getDrawable(com.velbetia.keeper.R.mipmap.bg_zsy)

    // 3. UI 构建
    Screen(
        screenName = "QuestionSummaryPage",
        overlay = {
            CommonTopAppBar(
                backgroundColor = Color.Transparent,
                navigationIcon = { TopBarBackIcon() },
                title = { SummaryTitle(state) },
                actions = { TopBarStateContent(showResetDialog, showVipDialog)(this) },
                onBack = NavigateBackAction3(navCtrl)
            )
        }
    ) {
        // Modifier order matters: both draw-behind steps come before padding, so they cover the
        // full column, while the children get the 16dp horizontal inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                // 页面背景图铺满绘制
                .drawBehind {
                    // Bounds are reset to the current draw size on each draw, so the image is
                    // stretched to fill the column whatever its size.
                    myDrawable?.let {
                        it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                        // The Android Drawable can only draw on a platform canvas, hence the
                        // nativeCanvas bridge from the Compose draw scope.
                        it.draw(drawContext.canvas.nativeCanvas)
                    }
                }
                .drawBehind(ColoredShadowDrawer(Color(0xFFDADADA), 0.5f, 5f, 0f, 0f, true, 10f))
                .padding(start = 16.dp, end = 16.dp)
        ) {
            // The card and the badge are stacked in one Box. The card starts 70dp down, and the
            // 95dp badge starts at 20dp, so it spans 20 to 115dp and covers the card's top 45dp.
            // The card's 55dp top padding starts its text at 125dp, 10dp below the badge.
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                coloredShadow(
                    modifier = Modifier
                        .padding(top = 70.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    SummaryCardContent(state, navCtrl, curriculumId)
                }
                // 圆形徽标压在卡片上沿
                val badgeSize = 95.dp
                // A corner radius of half the badge size, 47.5, makes the shadow round to match
                // the circular clip in SummaryBadge.
                coloredShadow(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .size(badgeSize),
                    cornerRadius = (badgeSize / 2).value
                ) {
                    SummaryBadge()
                }
            }
            Spacer(modifier = Modifier.size(10.dp))
            // The whole banner, image and text together, is the click target, throttled through
            // throttledClickable.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .throttledClickable(WrongWeekClickAction(navCtrl))
            ) {
                Image(
                    painter = painterResource(com.velbetia.keeper.R.mipmap.tk_img_banner3),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillWidth
                )
                // Box stacks this text over the image, placed by the 32dp start and 55dp top
                // padding rather than by layout flow.
                Text(
                    text = state.desc,
                    modifier = Modifier.padding(start = 32.dp, top = 55.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.bannerTextColor,
                        fontSize = 14.sp
                    )
                )
            }
            Spacer(modifier = Modifier.size(10.dp))
            // The two dividers have equal weight, so they split the leftover width evenly and keep
            // the caption centred.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.dividerColor
                )
                Text(
                    text = "做错题包含练习及考试",
                    modifier = Modifier.padding(horizontal = 15.dp),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.hintTextColor
                    )
                )
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.dividerColor
                )
            }
        }
    }
}

@Composable
private fun TopBarBackIcon() {
    // Tinted with onPrimary to match the title colour in SummaryTitle.
    Icon(
        painter = painterResource(com.velbetia.keeper.R.mipmap.tab_icon_back_black),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}

/** Top-bar title: the curriculum name, blank until curriculum info is loaded. */
@Composable
private fun SummaryTitle(state: QSViewState) {
    Text(
        text = state.curriculumInfo?.name.orEmpty(),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.onPrimary
    )
}

/** Round avatar of the current user over the card's top edge. */
@Composable
private fun SummaryBadge() {
    val context = LocalContext.current
    // The default photo shows while loading and when loading fails, including when there is no
    // profile or head URL.
    val request = ImageRequest.Builder(context).data(UserSession.loadUserProfile()?.headUrl).apply {
        placeholder(com.velbetia.keeper.R.mipmap.img_photo_default)
        error(com.velbetia.keeper.R.mipmap.img_photo_default)
    }.build()
    AsyncImage(
        model = request,
        contentDescription = "",
        modifier = Modifier.fillMaxSize().clip(CircleShape).border(3.dp, MaterialTheme.colorScheme.background, CircleShape)
    )
}

/**
 * Card body: curriculum name, completion bar and the user's counts, and the button that opens the
 * curriculum's chapter list.
 */
@Composable
private fun SummaryCardContent(state: QSViewState, navCtrl: NavHostController, curriculumId: Int) {
    val info = state.curriculumInfo
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 55.dp, end = 16.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = info?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.size(12.dp))
        // The fraction is scaled and truncated, not rounded: 0.736 becomes 73.6 and shows as 73%,
        // and missing info shows 0%.
        val rate = ((info?.userCompleteRate ?: 0.0) * 100).toInt()
        Text(text = "完成率 $rate%", style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.size(6.dp))
        // The dividerColor background is the empty track. CompletionRateDrawer receives the state
        // and a primary-colour brush for drawing over it, and the earlier clip keeps that drawing
        // within the 4dp rounded ends.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colorScheme.dividerColor)
                .drawWithContent(CompletionRateDrawer(state, SolidColor(MaterialTheme.colorScheme.primary)))
        )
        Spacer(modifier = Modifier.size(12.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Shown as answered over total, for example "12/50".
            SummaryCount("已做", "${info?.userAnsweredCount ?: 0}/${info?.visibleQuestionCount ?: 0}")
            SummaryCount("答对", "${info?.userRightCount ?: 0}")
            SummaryCount("错题", "${info?.userMissedCount ?: 0}")
            SummaryCount("收藏", "${info?.userCollectionCount ?: 0}")
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Starts at 0 and survives recomposition, so ChapterNavigateAction is given the same
        // holder on every click of this card.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        Button(
            onClick = ChapterNavigateAction(lastClickTime, navCtrl, curriculumId),
            modifier = Modifier.size(width = 200.dp, height = 44.dp),
            shape = MaterialTheme.shapes.buttonShape,
            colors = appButtonColors(),
        ) {
            Text(text = "章节练习", fontSize = 16.sp)
        }
    }
}

@Composable
private fun RowScope.SummaryCount(label: String, value: String) {
    // Each of the four counts takes weight 1, so each gets a quarter of the row.
    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, style = MaterialTheme.typography.titleMedium)
        Text(text = label, style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.hintTextColor))
    }
}
