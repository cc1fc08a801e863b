package app.exam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.exam.question.ExamPageAction
import app.exam.question.LoadQuestions
import app.exam.question.QuestionViewModel
import app.exam.question.ResetPractice
import base.BasePage
import app.theme.BoxShape
import base.CardBox
import base.contentSize
import com.velbetia.keeper.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.Player
import app.theme.LocalAppColors
import app.dialog.AnswerCardDialog
import app.dialog.confirmDialog
import app.dialog.bannerDialog
import app.dialog.CommonTopAppBar

@Composable
fun QuestionEnPage(navCtrl: NavHostController, examId: Int, title: String, mode: Int, viewModel: QuestionViewModel = viewModel()) {
    val isTestMode = mode == 1
    val scope = rememberCoroutineScope()
    val state = viewModel.viewState
    // The page count is 0 until idInfo arrives, so the pager shows no pages before questions load.
    val scrollState = rememberPagerState { state.idInfo?.allIds?.size ?: 0 }
    val showBanner = remember { mutableStateOf(false) }
    // Loading waits 400 ms after the first composition and runs only once, because the key is
    // Unit.
    LaunchedEffect(Unit) {
        delay(400L)
        viewModel.launch { LoadQuestions(viewModel, examId, mode) }
    }
    // Stops playback and selects the question shown on the current page.
    LaunchedEffect(scrollState.currentPage) {
        if (viewModel.viewState.playStatus == Player.Status.start) {
            viewModel.player?.stop()
        }
        val allIds = state.idInfo?.allIds
        if (allIds != null) {
            // currentPage indexes allIds directly, so the page count must match allIds.size.
            val id = allIds[scrollState.currentPage]
            viewModel.dispatch(ExamPageAction.SelectQuestion(id))
        }
    }
    // Page 0 is already the pager's start page, so only a positive initialPage triggers a jump.
    LaunchedEffect(state.initialPage) {
        val page = state.initialPage
        if (page > 0) {
            // Offset 0f lands exactly on the page start. The jump is instant, with no animation.
            scrollState.scrollToPage(page, 0f)
        }
    }
    // The answer list is rebuilt on every recomposition. Each entry pairs a question id with
    // whether it counts as complete.
    val answers = ArrayList<Pair<Int, Boolean>>()
    val idInfo = viewModel.viewState.idInfo
    if (idInfo != null) {
        val allIds = idInfo.allIds
        if (allIds != null) {
            val it: Iterator<*> = allIds.iterator()
            while (it.hasNext()) {
                val id = (it.next() as Number).toInt()
                val hasUserAnswered = viewModel.viewState.idInfo?.userAnsweredIds?.contains(id) ?: false
                // A question is complete if the user already answered it or has a non-empty
                // selectedKey in the current session.
                val complete = hasUserAnswered || !viewModel.findQuestion(id)?.selectedKey.isNullOrEmpty()
                answers.add(Pair(id, complete))
            }
        }
    }
    // Picking an entry closes the sheet first, then scrolls to that index in a coroutine tied to
    // this composition.
    AnswerCardDialog(state.showAnswerSheet, answers, scrollState.currentPage, { viewModel.dispatch(ExamPageAction.HideAnswerSheet) }, { index ->
        viewModel.dispatch(ExamPageAction.HideAnswerSheet)
        scope.launch { ScrollToQuestion(scrollState, index) }
    })
    val showConfirmDialog = remember { mutableStateOf(false) }
    // Confirming closes the tip dialog before navigating to the "mine_vip_en" route.
    bannerDialog(showConfirmDialog.value, R.mipmap.tk_img_bannertip2, { showConfirmDialog.value = false }, {
        showConfirmDialog.value = false
        navCtrl.navigate("mine_vip_en")
    })
    confirmDialog(
        state.showResetDialog,
        false,
        "\u91cd\u7f6e\u7ec3\u4e60",
        "\u662f\u5426\u786e\u8ba4\u91cd\u7f6e\u7ec3\u4e60?",
        cancelText = "\u7ee7\u7eed\u7ec3\u4e60",
        confirmText = "\u91cd\u7f6e\u7ec3\u4e60",
        onDismiss = { viewModel.dispatch(ExamPageAction.HideResetDialog) },
        onConfirm = {
            viewModel.launch { ResetPractice(viewModel) }
            viewModel.dispatch(ExamPageAction.HideResetDialog)
            scope.launch { ResetScroll(scrollState) }
        }
    )
    BasePage("QuestionEnPage", viewModel, topBar = {
        CommonTopAppBar(
            LocalAppColors.current.background,
            navigationIcon = PageSlots.navigationIcon,
            title = { QuestionTitle(isTestMode, title, state, viewModel) },
            actions = { QuestionActions(scrollState, viewModel) },
            onBack = NavigateBack(navCtrl)
        )
    }) {
        Column {
            val size = state.idInfo?.allIds?.size ?: 0
            // The pager is composed only when there is at least one id. The bottom bar is always
            // shown.
            if (size > 0) {
                HorizontalPager(
                    state = scrollState,
                    modifier = jf.g0_2.M(Modifier.contentSize().weight(1f), UpdateBanner(showBanner))
                        .background(LocalAppColors.current.background)
                ) { page ->
                    QuestionPageContent(state, viewModel, scope, scrollState, page)
                }
            }
            QuestionBottomBar(
                showBanner.value,
                PreviousPageAction(scrollState, scope),
                NextPageAction(scope, scrollState, state),
                LastPageCheck(state, scrollState),
                SelectedCheck(state),
                ItemClickHandler(showBanner, state, scrollState, showConfirmDialog, viewModel),
                ValueChangeHandler(viewModel)
            )
        }
    }
}

@Composable
fun QuestionBottomBar(
    showBanner: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    isLastPage: () -> Boolean,
    isSelected: (Float) -> Boolean,
    onItemClick: (Int) -> Unit,
    onValueChange: (Float) -> Unit
) {
    // The bar has a fixed height of 50 dp and an elevation of 4 dp.
    CardBox(Modifier.fillMaxWidth().height(50.dp), shape = BoxShape(4.dp), elevation = 4.dp) {
        BottomBarContent(showBanner, onPrevious, onNext, onItemClick, isLastPage, onValueChange, isSelected)
    }
}
