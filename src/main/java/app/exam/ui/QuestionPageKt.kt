/*
 * Shows exam questions for one chapter or question set in a horizontal pager, with a mode switch
 * in the top bar, answer-card, banner and reset dialogs, and a footer for paging and tools.
 * QuestionPage reads its state from QuestionViewModel. After a short delay, it sets the exam type
 * and chapter and starts loading the id list, and that list then decides how many pages there are.
 * Each page is drawn by QuestionPagerContent, which reports the shown question and sends answer
 * picks back through onAction. Leaving by the back key or the top bar first saves the current
 * question's id and then pops navigation.
 */
package app.exam.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.CardShape
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.dialog.AnswerCardDialog
import app.dialog.confirmDialog
import app.dialog.bannerDialog
import app.dialog.CommonTopAppBar
import app.exam.question.QuestionEnAction
import app.exam.question.QuestionViewModel
import app.exam.question.GetIdListCoroutine
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import app.exam.question.QuestionInfoContent
import app.exam.question.resetChapter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.theme.modeUnselectedBackground
import app.theme.modeUnselectedText

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun QuestionPage(
    navCtrl: NavHostController,
    chapterId: Int,
    mode: Int = 0,
    viewModel: QuestionViewModel = viewModel()
) {
    // This is read once per composition, and the lambdas below capture the snapshot from the
    // composition that built them.
    val uiState = viewModel.getUiState()
    val scope = rememberCoroutineScope()

    // 分页状态
    val pagerState = rememberPagerState(0) {
        // The page count stays 0 until idInfo arrives, so the pager has no pages before the load.
        uiState.idInfo?.allIds?.size ?: 0
    }

    // 底部栏展开状态
    var showAnswerCard by remember { mutableStateOf(false) }

    // 初始化参数
    LaunchedEffect(Unit) {
        // The type, chapter and id-list load all start only after this 300 ms wait.
        delay(300)
        // Any mode outside 1 to 3, including the default 0, maps to Chapter; for example, mode 2
        // gives MyCollection.
        val examType = when (mode) {
            1 -> ExamType.MyWrong
            2 -> ExamType.MyCollection
            3 -> ExamType.WeeklyWrong
            else -> ExamType.Chapter
        }
        // copy keeps every other field of the current state and replaces only type and chapter.
        viewModel.setUiState(
            viewModel.getUiState().copy(
                type = examType,
                chId = chapterId
            )
        )

        // 加载题目ID列表
        viewModel.launch { GetIdListCoroutine(mode, chapterId, viewModel)() }
    }

    // 处理lastIndex定位
    LaunchedEffect(uiState.lastIndex) {
        // Index 0 is skipped because the pager already starts there. The effect is keyed on
        // lastIndex, so it runs again whenever the saved position changes.
        if (uiState.lastIndex > 0) {
            pagerState.scrollToPage(uiState.lastIndex, 0f)
        }
    }

    // 返回前记录当前题目
    fun navigateBack() {
        // If the ids are not loaded, or the current page has no id, nothing is saved, but
        // navigation still goes up.
        uiState.idInfo?.let {
            it.allIds.getOrNull(pagerState.currentPage)?.let { questionId ->
                viewModel.onAction(
                    QuestionEnAction.SaveCurrentId(
                        questionId
                    )
                )
            }
        }
        navCtrl.navigateUp()
    }

    // The system back key takes the same save-then-leave path as the top bar arrow.
    BackHandler(onBack = { navigateBack() })

    // 答题卡数据：题目ID与是否已作答
    val answerCards = ArrayList<Pair<Int, Boolean>>()
    // The list is rebuilt on every composition. An id counts as answered if it is in
    // userAnsweredIds or its loaded question has a non-empty selectedKey; for example, id 7 with
    // selectedKey "A" gives (7, true) even if the list lacks it.
    viewModel.getUiState().idInfo?.allIds?.forEach { id ->
        val answered = viewModel.getUiState().idInfo?.userAnsweredIds?.contains(id) == true ||
            !viewModel.getQuestion(id)?.selectedKey.isNullOrEmpty()
        answerCards.add(Pair(id, answered))
    }

    AnswerCardDialog(
        uiState.showAnswerCards,
        answerCards,
        pagerState.currentPage,
        { viewModel.onAction(QuestionEnAction.HideAnswerCards) },
        { index ->
            viewModel.onAction(QuestionEnAction.HideAnswerCards)
            // The dialog closes first, then the pager jumps to the picked index without animation.
            scope.launch { pagerState.scrollToPage(index) }
        }
    )

    var showBanner by remember { mutableStateOf(false) }

    bannerDialog(
        showBanner,
        R.mipmap.tk_img_bannertip1,
        { showBanner = false },
        {
            showBanner = false
            // The banner closes before navigating to the "mine_vip_exam" route.
            navCtrl.navigate("mine_vip_exam")
        }
    )

    // 重置练习确认对话框
    confirmDialog(
        uiState.showReset,
        false,
        "重置练习",
        "是否确认重置练习?",
        cancelText = "继续练习",
        confirmText = "重置练习",
        onDismiss = { viewModel.onAction(QuestionEnAction.HideReset) },
        onConfirm = {
            viewModel.launch { viewModel.resetChapter() }
            viewModel.onAction(QuestionEnAction.HideReset)
            scope.launch { pagerState.scrollToPage(0) }
        }
    )

    Screen(
        screenName = "QuestionPage",
        viewModel = viewModel,
        overlay = {
            CommonTopAppBar(
                backgroundColor = MaterialTheme.colorScheme.background,
                navigationIcon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
                title = { QuestionTitle(uiState.isPractice, viewModel::onAction) },
                actions = { QuestionActions(viewModel::onAction) },
                onBack = { navigateBack() }
            )
        },
        content = {
            Column {
                val size = uiState.idInfo?.allIds?.size ?: 0
                // The pager is composed only when ids exist, while the footer below is always
                // shown.
                if (size > 0) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .withTopPadding()
                            .weight(1f)
                            .pointerInteropFilter {
                                // 触摸题目区域时收起底部栏
                                showAnswerCard = false
                                // Returning false leaves the touch unconsumed, so the pager still
                                // gets swipes after the footer bar is closed.
                                false
                            }
                            .background(MaterialTheme.colorScheme.background)
                    ) { page ->
                        QuestionPagerContent(
                            page = page,
                            allIds = uiState.idInfo?.allIds,
                            dataMap = uiState.dataMap,
                            fontScale = uiState.fontScale,
                            isPractice = uiState.isPractice,
                            onAction = viewModel::onAction
                        )
                    }
                }
                QuestionFooter(
                    isExpanded = showAnswerCard,
                    onDismiss = {
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    },
                    onConfirm = {
                        scope.launch {
                            // Forward moves stop at the last page; with 10 ids, a tap on page 9
                            // does nothing.
                            if (pagerState.currentPage < (uiState.idInfo?.allIds?.size ?: 0) - 1) {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    },
                    isEnabledCheck = {
                        uiState.idInfo?.allIds?.getOrNull(pagerState.currentPage)
                            ?.let { viewModel.getQuestion(it)?.beCollected } == true
                    },
                    onIndexSelect = { index ->
                        // 0 opens the font size bar, 1 resets the current question, 2 collects it.
                        val qId = uiState.idInfo?.allIds?.getOrNull(pagerState.currentPage)
                        when {
                            // Index 0 is checked before qId, so the font bar opens even when no
                            // question is current.
                            index == 0 -> showAnswerCard = true
                            // Reset and collect are dropped when the current page has no id.
                            qId == null -> Unit
                            index == 1 -> viewModel.onAction(QuestionEnAction.ResetQuestion(qId))
                            else -> viewModel.onAction(QuestionEnAction.CollectOrRemove(qId))
                        }
                    },
                    onSliderChange = { scale ->
                        showAnswerCard = false
                        viewModel.setUiState(viewModel.getUiState().copy(fontScale = scale))
                    },
                    isSliderAllowed = { scale ->
                        uiState.fontScale == scale
                    }
                )
            }
        }
    )
}

@Composable
fun QuestionFooter(
    isExpanded: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isEnabledCheck: () -> Boolean,
    onIndexSelect: (Int) -> Unit,
    onSliderChange: (Float) -> Unit,
    isSliderAllowed: (Float) -> Boolean
) {
    // The footer is a full-width, 50 dp bar inside a rounded shadow.
    coloredShadow(
        modifier = Modifier.fillMaxWidth().height(50.dp),
        cornerRadius = 4f,
        shadowRadius = 4f
    ) {
        // ExamAnimatedContent returns a callable, and the trailing () runs it inside the shadow's
        // content.
        ExamAnimatedContent(
            isExpanded = isExpanded,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onIndexSelect = onIndexSelect,
            isEnabledCheck = isEnabledCheck,
            isSliderAllowed = isSliderAllowed,
            onSliderChange = onSliderChange
        )()
    }
}

/** 练习模式 / 背题模式: in recite mode every question shows its answer; also the English page's. */
@Composable
internal fun QuestionTitle(isPractice: Boolean, onAction: (QuestionEnAction) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Each pair is a label and the mode it stands for, and a label counts as selected when it
        // matches isPractice.
        listOf("练习模式" to true, "背题模式" to false).forEach { (label, practice) ->
            val selected = isPractice == practice
            Text(
                text = label,
                modifier = Modifier
                    .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.modeUnselectedBackground)
                    .clickable { if (!selected) onAction(QuestionEnAction.TogglePractice) }
                    .padding(horizontal = 7.dp, vertical = 5.dp),
                color = if (selected) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.modeUnselectedText,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/** The answer card of the question list. */
@Composable
internal fun RowScope.QuestionActions(onAction: (QuestionEnAction) -> Unit) {
    // Tapping the 20 dp icon sends ShowAnswerCards, which the state turns into showAnswerCards for
    // AnswerCardDialog.
    Icon(
        painter = painterResource(R.mipmap.icon_answersheet_default),
        contentDescription = "",
        modifier = Modifier.padding(end = 16.dp).size(20.dp).clickable { onAction(QuestionEnAction.ShowAnswerCards) },
    )
}

/**
 * One page of the pager: asks the view model for the question of [page] and shows it once loaded;
 * in practice mode the answer shows after a pick, in recite mode at once. Questions change in
 * place (same map, same objects), so the page must not be skipped when the state is renewed.
 */
@NonSkippableComposable
@Composable
internal fun QuestionPagerContent(
    page: Int,
    allIds: List<Int>?,
    dataMap: Map<Int, QuestionInfo>,
    fontScale: Float,
    isPractice: Boolean,
    onAction: (QuestionEnAction) -> Unit,
) {
    // A page past the end of the id list, or with no list at all, draws nothing.
    val qId = allIds?.getOrNull(page) ?: return
    // This is keyed on qId, so Index is sent when the page first appears and again if its id
    // changes.
    LaunchedEffect(qId) { onAction(QuestionEnAction.Index(page, qId)) }
    // Index is sent before this check, so a page whose question is not in dataMap yet still
    // reports itself and shows nothing until the map holds it.
    val question = dataMap[qId] ?: return
    val selectedKey = question.selectedKey
    // serial is page plus one, so page 0 shows as question 1. The answer is hidden only in
    // practice mode before a pick. Once a key is chosen, onSelect ignores further taps, so only
    // the first pick is sent.
    QuestionInfoContent(
        serial = page + 1,
        question = question,
        selectedKey = selectedKey,
        fontScale = fontScale,
        reveal = !isPractice || !selectedKey.isNullOrEmpty(),
        onSelect = { key -> if (selectedKey.isNullOrEmpty()) onAction(QuestionEnAction.SelectAnswer(qId, key)) },
    )
}
