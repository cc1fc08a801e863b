/*
 * Builds the related-questions exam screen as a backdrop: the back layer pages through parent
 * questions, and the front layer pages through the sub-questions of the current parent. Around it
 * sit a bottom panel, an answer card, reset and upgrade dialogs, and a one-time swipe hint
 * overlay. All data comes from the view model's state, and user input goes back to it as
 * ExamPageState actions. Turning the parent page loads that parent's sub-questions and rewinds the
 * sub pager, and turning the sub page reports the id of the sub-question on screen. The first load
 * is requested 300 ms after the page enters composition.
 */
package app.exam.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldDefaults
import androidx.compose.material.BackdropValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import app.session.UserSession
import app.datastore.DataStoreUtils
import app.exam.question.ExamPageState
import app.exam.question.QuestionRelateViewModel
import app.exam.question.ResetQuestionsCoroutine
import app.exam.question.QuestionInfoContent
import app.dialog.AnswerCardDialog
import app.dialog.bannerDialog
import app.dialog.CommonTopAppBar
import app.dialog.confirmDialog
import app.screen.coloredShadow
import app.screen.throttledClickable
import app.screen.withTopPadding
import app.theme.appButtonColors
import app.theme.smallButtonColors
import app.theme.counterBackground
import app.theme.counterText
import app.theme.tipBackground
import app.theme.tipShape
import app.theme.tipText
import kotlinx.coroutines.launch

/**
 * Renders one set of related questions: a back-layer pager of parent questions and a front-layer
 * pager of the sub-questions of state.parentId.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun QuestionRelatePage(
    navCtrl: NavHostController,
    pageIndex: Int,
    title: String,
    viewModel: QuestionRelateViewModel = viewModel(),
) {
    // Scope tied to this composition, used to run pager scrolls from click callbacks, which are
    // not suspend functions themselves.
    val scope = rememberCoroutineScope()
    // This snapshot is read once per composition, so the effects and lambdas below capture the
    // state current when they were created.
    val state = viewModel.state.value
    val questionList = state.questionList
    // Parent id whose sub-questions feed the front-layer pager's page count.
    val rememberId = state.parentId
    // The page count is 0 while the list is still null, so the back pager shows nothing before the
    // first load.
    val pagerState = rememberPagerState(0) { questionList?.size ?: 0 }
    val subQuestionMap = state.subQuestionMap
    // The count is 0 when the parent has no entry in the map yet, for example before its
    // sub-questions are loaded.
    val subPagerState = rememberPagerState(0) {
        subQuestionMap[rememberId]?.size ?: 0
    }
    // The bottom panel shows its tab row while this is false and the font-size selector while it
    // is true; any touch on either pager sets it back to false.
    var showPanel by remember { mutableStateOf(false) }
    // Starts as true only if the hint was dismissed before under this user's key; with no profile,
    // the id part of the key becomes the text null.
    var tipKey by remember {
        mutableStateOf(
            DataStoreUtils.containsKey("relate_tip_" + UserSession.loadUserProfile()?.id),
        )
    }
    // Runs once, on first composition only, because the key is Unit.
    LaunchedEffect(Unit) {
        delayedStateUpdate(pageIndex, viewModel)
    }
    // Keeps collecting for as long as the page stays composed, so toasts requested by the view
    // model appear while it is open.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(ErrorCollector)
    }
    // Runs again on every parent page change: it loads the new parent's sub-questions, then
    // scrolls the sub pager back to page 0.
    LaunchedEffect(pagerState.currentPage) {
        ScrollToQuestionEffect(state, pagerState, subPagerState, viewModel)
    }
    // Runs again on every sub page change and reports the id of the newly shown sub-question.
    LaunchedEffect(subPagerState.currentPage) {
        SelectItemEffect(state, subPagerState, viewModel)
    }
    // Answer-card entries are rebuilt on each composition, one (index, false) pair per parent
    // question; for example, 3 questions give (0,false), (1,false), (2,false).
    val showAnswerCards = state.showAnswerCards
    val items = mutableListOf<Pair<Int, Boolean>>()
    val mQuestionList = viewModel.state.value.questionList ?: emptyList()
    mQuestionList.forEachIndexed { index, _ ->
        items.add(Pair(index, false))
    }
    // The card receives the parent pager's page; picking an entry scrolls that pager, which then
    // triggers the parent-page effect above.
    val currentPage = pagerState.currentPage
    AnswerCardDialog(showAnswerCards, items, currentPage, {
        viewModel.onAction(ExamPageState.Loading)
    }) { targetIndex ->
        viewModel.onAction(ExamPageState.Loading)
        // Scrolling without animation changes currentPage at once, so the sub-questions for the
        // target parent are loaded through the effect keyed on it.
        scope.launch { pagerState.scrollToPage(targetIndex) }
    }
    // Set by the panel when a user who is not an exam VIP asks to reset; the confirm button leads
    // to the VIP screen.
    var showBannerTip by remember { mutableStateOf(false) }
    bannerDialog(
        showBannerTip,
        R.mipmap.tk_img_bannertip1,
        {
            showBannerTip = false
        },
        {
            showBannerTip = false
            // The dialog is hidden before navigating, so it does not reappear when the user comes
            // back.
            navCtrl.navigate("mine_vip_exam")
        },
    )
    // This non-cancelable confirm dialog is shown while state.showReset is true; both buttons send
    // Hidden.
    val showReset = state.showReset
    confirmDialog(
        show = showReset,
        cancelable = false,
        title = "重置练习",
        message = "是否确认重置练习?",
        cancelText = "继续练习",
        confirmText = "重置练习",
        onDismiss = {
            viewModel.onAction(ExamPageState.Hidden)
        },
        onConfirm = {
            viewModel.launch { ResetQuestionsCoroutine(viewModel).invoke() }
            viewModel.onAction(ExamPageState.Hidden)
            scope.launch { pagerState.scrollToPage(0) }
        },
    )
    // Starts Concealed, so the parent question stays visible at the peek height while the front
    // layer covers the rest.
    val backdropState = rememberBackdropScaffoldState(BackdropValue.Concealed)
    // Stacking order: the backdrop and the bottom panel first, then the swipe hint, then the
    // first-time overlay, which therefore draws on top of everything.
    Box(modifier = Modifier.fillMaxSize()) {
        // Bottom-center alignment puts AnimatedPanel at the bottom, over the front layer.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Peek height is 350 dp. The header height is the default plus 60 dp, so when revealed
            // the front layer still shows the handle and the 45 dp counter row.
            BackdropScaffold(
                appBar = {
                    RelateScaffold(navCtrl, title, pagerState, viewModel)
                },
                backLayerContent = {
                    Box(
                        modifier = Modifier
                            .padding(top = 35.dp)
                            .fillMaxWidth()
                            .height(1.dp),
                    )
                    if (!state.questionList.isNullOrEmpty()) {
                        // One page per parent question, each showing only its content text; the
                        // list is non-empty here because of the check just above.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInteropFilter {
                                    // The filter returns false, so the touch is not consumed and
                                    // swiping still works; it only closes the font panel.
                                    showPanel = false
                                    false
                                }
                                .background(MaterialTheme.colorScheme.background),
                            userScrollEnabled = true,
                        ) { page ->
                            Text(text = questionList!![page].content, modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp))
                        }
                    }
                },
                frontLayerContent = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // 拖动把手
                        Box(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .size(50.dp, 6.dp)
                                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.8f), CircleShape),
                        )
                        // Although the parameters are named for major questions, these buttons
                        // move the sub-question pager one page back or forward with animation.
                        PageCounter(
                            {
                                // The step is computed from the sub pager's page at click time,
                                // not at composition.
                                scope.launch {
                                    subPagerState.animateScrollToPage(subPagerState.currentPage - 1)
                                }
                            },
                            {
                                scope.launch {
                                    subPagerState.animateScrollToPage(subPagerState.currentPage + 1)
                                }
                            },
                            { subPagerState.currentPage },
                            { state.subQuestionMap[state.parentId]?.size ?: 0 },
                        )
                        // The sub pager is drawn only while the current parent has at least one
                        // loaded sub-question.
                        if (!state.subQuestionMap[state.parentId].isNullOrEmpty()) {
                            HorizontalPager(
                                state = subPagerState,
                                modifier = Modifier
                                    .padding(bottom = 60.dp)
                                    .weight(1f)
                                    .pointerInteropFilter {
                                        // Same as on the back pager: the touch passes through and
                                        // the font panel closes.
                                        showPanel = false
                                        false
                                    }
                                    .background(MaterialTheme.colorScheme.background),
                            ) { page ->
                                val item = state.subQuestionMap[state.parentId]!![page]
                                // Numbering is one-based. Once selectedKey is set, the last
                                // argument is true and further taps are ignored, so the first
                                // picked key stays the answer.
                                QuestionInfoContent(page + 1, item.content, item.option, item.rightKey, item.analysis, item.selectedKey, state.fontScale, !item.selectedKey.isNullOrEmpty()) { key ->
                                    if (item.selectedKey.isNullOrEmpty()) viewModel.onAction(ExamPageState.PickKey(item.qId, item.id, key))
                                }
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
                scaffoldState = backdropState,
                peekHeight = 350.dp,
                headerHeight = BackdropScaffoldDefaults.HeaderHeight + 60.dp,
                persistentAppBar = true,
                backLayerBackgroundColor = MaterialTheme.colorScheme.background,
                frontLayerShape = MaterialTheme.shapes.large.copy(
                    topStart = CornerSize(0.dp),
                    topEnd = CornerSize(0.dp),
                ),
                frontLayerElevation = 2.5.dp,
                frontLayerBackgroundColor = MaterialTheme.colorScheme.background,
            )
            // The second argument marks the font option that equals state.fontScale.
            AnimatedPanel(
                showPanel,
                { it == state.fontScale },
                { index ->
                    when (index) {
                        // Index 0 opens the font-size selector in place of the tab row.
                        0 -> showPanel = true
                        // Index 1 asks for a reset; any other index does nothing here.
                        1 -> {
                            if (UserSession.loadUserProfile()?.isExamVip == true) {
                                // The non-null assertions throw if parentId or sectionId is still
                                // null when this tab is tapped.
                                viewModel.onAction(ExamPageState.Reset(state.parentId!!, state.sectionId!!))
                            } else {
                                // Users who are not VIPs get the upgrade banner instead of a
                                // reset.
                                showBannerTip = true
                            }
                        }
                    }
                },
                { viewModel.onAction(ExamPageState.FontType(it)) },
                QuestionActionLambda(viewModel),
            )
        }
        // The hint banner is always shown, whether or not the overlay below is present.
        SwipeTip()
        // A full-screen dimmed overlay with an image and a swipe hint, drawn until the user
        // dismisses it once.
        if (!tipKey) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.4f)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.size(150.dp))
                Image(painter = painterResource(R.mipmap.img_tips), contentDescription = "")
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    text = "左右滑屏可切换上/下一道大题",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.background,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                Spacer(modifier = Modifier.size(180.dp))
                Text(
                    text = "我知道了",
                    modifier = Modifier
                        .border(2.dp, MaterialTheme.colorScheme.background, CircleShape)
                        .padding(horizontal = 50.dp, vertical = 16.dp)
                        .throttledClickable {
                            // The flag is saved under the same key that was read when tipKey was
                            // created, so the overlay stays hidden on later visits.
                            DataStoreUtils.putValue(true, "relate_tip_" + UserSession.loadUserProfile()?.id)
                            // Updating the local state hides the overlay at once, without reading
                            // the store again.
                            tipKey = true
                        },
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.background,
                        fontSize = 16.sp,
                    ),
                )
            }
        }
    }
}

/**
 * A one-line hint at the top of the screen. The padding before the background acts as an outer
 * margin, and the padding after it spaces the text inside the tip shape.
 */
@Composable
fun SwipeTip() {
    Text(
        text = "提示：左右滑屏可切换上/下一道大题",
        modifier = Modifier
            .withTopPadding()
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .background(MaterialTheme.colorScheme.tipBackground, MaterialTheme.shapes.tipShape)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        textAlign = TextAlign.Start,
        style = TextStyle(
            color = MaterialTheme.colorScheme.tipText,
            fontSize = 13.sp,
        ),
    )
}

/**
 * A top bar with the page title whose back action pops the navigation stack; the navigation-icon
 * and action slots are left empty.
 */
@Composable
fun RelateScaffold(
    navCtrl: NavHostController,
    title: String,
    pagerState: PagerState,
    viewModel: QuestionRelateViewModel,
) {
    CommonTopAppBar(
        backgroundColor = MaterialTheme.colorScheme.background,
        navigationIcon = {
            Unit
        },
        title = {
            Text(text = title)
        },
        actions = {
            Unit
        },
        onBack = {
            navCtrl.popBackStack()
        },
    )
}

/**
 * A row with a previous button, a "current/total" counter and a next button. Page values come from
 * lambdas that are read when the counter text is built.
 */
@Composable
fun PageCounter(
    onPrevMajorQuestion: () -> Unit,
    onNextMajorQuestion: () -> Unit,
    currentPageProvider: () -> Int,
    totalPageProvider: () -> Int,
) {
    // SpaceBetween pins the two buttons to the edges, with the counter between them; bottom
    // alignment lines them up at the row's base.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Button(
            onClick = { onPrevMajorQuestion() },
            modifier = Modifier.height(30.dp),
            shape = RoundedCornerShape(4.dp),
            colors = appButtonColors(),
            contentPadding = PaddingValues(horizontal = 10.dp),
            content = QuestionNavComposables.previousButton,
        )
        Box(
            modifier = Modifier
                .height(30.dp)
                .background(MaterialTheme.colorScheme.counterBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 15.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Only the current number is drawn in the primary color. A zero-based page 1 of 5
            // shows as "2/5", with "/5" in the counter color.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append((currentPageProvider() + 1).toString())
                    }
                    append("/" + totalPageProvider.invoke())
                },
                modifier = Modifier,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.counterText,
                    fontSize = 14.sp,
                ),
            )
        }
        Button(
            onClick = { onNextMajorQuestion() },
            modifier = Modifier.height(30.dp),
            shape = RoundedCornerShape(4.dp),
            colors = appButtonColors(),
            contentPadding = PaddingValues(horizontal = 10.dp),
            content = QuestionNavComposables.nextButton,
        )
    }
}

/**
 * A 50 dp shadowed bar at the bottom that cross-fades between two contents: the tab row with the
 * switch-card button while visible is false, and the font-size selector while it is true.
 */
@Composable
fun AnimatedPanel(
    visible: Boolean,
    isAboveThreshold: (Float) -> Boolean,
    onSizeChanged: (Int) -> Unit,
    onOffset: (Float) -> Unit,
    onSwitchCard: () -> Unit,
) {
    coloredShadow(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        shadowRadius = 4f,
        cornerRadius = 4f,
    ) {
        AnimatedVisibility(
            visible = !visible, // 判断是否可见
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The tab row takes the remaining width, and taps on it are passed on as an index
                // through onSizeChanged.
                Box(modifier = Modifier.weight(1f)) { SettingsResetTabBar(onSizeChanged) }
                // 切换卡片: opens the answer card of the major questions
                Button(
                    onClick = onSwitchCard,
                    modifier = Modifier.padding(end = 16.dp).height(30.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = smallButtonColors(),
                    contentPadding = PaddingValues(horizontal = 10.dp),
                ) {
                    // The label means "switch card".
                    Text("切换卡片", fontSize = 14.sp)
                }
            }
        }

        // The font selector reports a chosen size through onOffset and asks isAboveThreshold which
        // size to mark as current.
        AnimatedVisibility(
            visible = visible, // 判断是否可见
            enter = fadeIn(),
            exit = fadeOut(),
        ) { FontSizeSelectorContent(onOffset, isAboveThreshold) }
    }
}
