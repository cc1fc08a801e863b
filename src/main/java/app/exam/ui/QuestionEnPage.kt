/*
 * Renders a paged exam screen with one question per page, backed by QuestionEnViewModel. Question
 * ids load after a short delay, and their count sets the pager size. Page changes report the shown
 * question id to the view model, which drives audio playback for questions that have an audio URL.
 * The answer card, reset and banner dialogs are driven by view-model flags or local state. The
 * bottom bar handles paging, font scale and collecting through lambdas that read the pager's
 * current page.
 */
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
import app.exam.question.QuestionEnAction
import app.exam.question.QuestionIdListLoader
import app.exam.question.QuestionEnViewModel
import app.exam.question.ProgressLambda
import app.exam.question.ProgressStateLambda
import app.exam.question.ResetQuestionCoroutine
import app.screen.Screen
import app.theme.BoxShape
import app.screen.coloredShadow
import app.screen.withTopPadding
import com.velbetia.keeper.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.audio.AudioPlayer
import app.theme.LocalAppColors
import app.dialog.AnswerCardDialog
import app.dialog.confirmDialog
import app.dialog.bannerDialog
import app.dialog.CommonTopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.pointerInteropFilter

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuestionEnPage(navCtrl: NavHostController, examId: Int, title: String, mode: Int, viewModel: QuestionEnViewModel = viewModel()) {
    val isTestMode = mode == 1
    val scope = rememberCoroutineScope()
    val state = viewModel.getUiState()
    // The page count is recomputed from the loaded ids and stays 0 until they arrive.
    val scrollState = rememberPagerState { state.idInfo?.allIds?.size ?: 0 }
    val showBanner = remember { mutableStateOf(false) }
    // Runs once: it waits 400 ms, then starts QuestionIdListLoader in the view model's own scope
    // with the exam id and mode.
    LaunchedEffect(Unit) {
        delay(400L)
        viewModel.launch { QuestionIdListLoader(viewModel, examId, mode)() }
    }
    // Stops playback and selects the question shown on the current page.
    LaunchedEffect(scrollState.currentPage) {
        // Playback is stopped only when the player state is start, so an idle player is left
        // alone.
        if (viewModel.getUiState().state == AudioPlayer.State.start) {
            viewModel.player?.stop()
        }
        val allIds = state.idInfo?.allIds
        if (!allIds.isNullOrEmpty()) {
            // The current page number indexes straight into allIds, so page 3 reports the fourth
            // id.
            val id = allIds[scrollState.currentPage]
            viewModel.onAction(QuestionEnAction.PageChange(id))
        }
    }
    // Plays the audio of the question on the current page, where it has one.
    val audioUrl = state.dataMap[state.currentPageQId]?.audioUrl
    // Keyed on both the question id and its URL, so this effect also reruns when the URL arrives
    // after the page is already shown.
    LaunchedEffect(state.currentPageQId, audioUrl) {
        if (!audioUrl.isNullOrEmpty()) {
            // One player is created lazily and kept on the view model, so later pages reuse it.
            // playUrl is stored before playback starts.
            val player = viewModel.player ?: AudioPlayer(ProgressStateLambda(viewModel), ProgressLambda(viewModel)).also { viewModel.player = it }
            viewModel.setUiState(viewModel.getUiState().copy(playUrl = audioUrl))
            player.play(audioUrl)
        }
    }
    LaunchedEffect(state.lastIndex) {
        val page = state.lastIndex
        // Page 0 is the pager's default, so only a saved index above 0 causes a jump.
        if (page > 0) {
            scrollState.scrollToPage(page, 0f)
        }
    }
    // Rebuilt on each recomposition: a question counts as complete if its id is in userAnsweredIds
    // or its selectedKey is non-empty. For ids [5, 7] where only 7 is in userAnsweredIds and 5 has
    // no selected key, the result is (5, false), (7, true).
    val answers = ArrayList<Pair<Int, Boolean>>()
    val idInfo = viewModel.getUiState().idInfo
    if (idInfo != null) {
        val allIds = idInfo.allIds
        if (allIds != null) {
            val it: Iterator<*> = allIds.iterator()
            while (it.hasNext()) {
                val id = (it.next() as Number).toInt()
                val hasUserAnswered = viewModel.getUiState().idInfo?.userAnsweredIds?.contains(id) ?: false
                val complete = hasUserAnswered || !viewModel.getQuestion(id)?.selectedKey.isNullOrEmpty()
                answers.add(Pair(id, complete))
            }
        }
    }
    // Choosing a card hides the dialog and jumps to that page without animation.
    AnswerCardDialog(state.showAnswerCards, answers, scrollState.currentPage, { viewModel.onAction(QuestionEnAction.HideAnswerCards) }, { index ->
        viewModel.onAction(QuestionEnAction.HideAnswerCards)
        scope.launch { scrollState.scrollToPage(index) }
    })
    val showConfirmDialog = remember { mutableStateOf(false) }
    // Both callbacks close the banner; the confirm callback also navigates to the mine_vip_en
    // route.
    bannerDialog(showConfirmDialog.value, R.mipmap.tk_img_bannertip2, { showConfirmDialog.value = false }, {
        showConfirmDialog.value = false
        navCtrl.navigate("mine_vip_en")
    })
    confirmDialog(
        state.showReset,
        false,
        "\u91cd\u7f6e\u7ec3\u4e60",
        "\u662f\u5426\u786e\u8ba4\u91cd\u7f6e\u7ec3\u4e60?",
        cancelText = "\u7ee7\u7eed\u7ec3\u4e60",
        confirmText = "\u91cd\u7f6e\u7ec3\u4e60",
        onDismiss = { viewModel.onAction(QuestionEnAction.HideReset) },
        onConfirm = {
            viewModel.launch { ResetQuestionCoroutine(viewModel)() }
            viewModel.onAction(QuestionEnAction.HideReset)
            scope.launch { scrollState.scrollToPage(0) }
        }
    )
    Screen("QuestionEnPage", viewModel, overlay = {
        CommonTopAppBar(
            LocalAppColors.current.background,
            navigationIcon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
            title = { QuestionTitle(state.isPractice, viewModel::onAction) },
            actions = { QuestionActions(viewModel::onAction) },
            onBack = { navCtrl.navigateUp() }
        )
    }) {
        Column {
            val size = state.idInfo?.allIds?.size ?: 0
            // The pager is composed only once ids exist, while the bottom bar below it is always
            // shown.
            if (size > 0) {
                HorizontalPager(
                    state = scrollState,
                    modifier = Modifier.withTopPadding().weight(1f).pointerInteropFilter { showBanner.value = false; false }
                        .background(LocalAppColors.current.background)
                ) { page ->
                    QuestionPagerContent(page, state.idInfo?.allIds, state.dataMap, state.fontScale, state.isPractice, viewModel::onAction)
                }
            }
            QuestionBottomBar(
                showBanner.value,
                { scope.launch { scrollState.animateScrollToPage(scrollState.currentPage - 1) } },
                { scope.launch { if (scrollState.currentPage < size - 1) scrollState.animateScrollToPage(scrollState.currentPage + 1) } },
                { state.idInfo?.allIds?.getOrNull(scrollState.currentPage)?.let { viewModel.getQuestion(it)?.beCollected } == true },
                { scale -> state.fontScale == scale },
                { index ->
                    // 0 opens the font size bar, 1 asks to reset the practice, 2 collects the question.
                    val qId = state.idInfo?.allIds?.getOrNull(scrollState.currentPage)
                    // Any index other than 0 or 1 leads to collect or remove, and it is ignored
                    // when the current page has no id.
                    when {
                        index == 0 -> showBanner.value = true
                        index == 1 -> viewModel.onAction(QuestionEnAction.ShowReset)
                        qId != null -> viewModel.onAction(QuestionEnAction.CollectOrRemove(qId))
                    }
                },
                { scale -> showBanner.value = false; viewModel.onAction(QuestionEnAction.FontScaleChange(scale)) }
            )
        }
    }
}

/**
 * Draws a 50 dp shadowed bar and composes ExamAnimatedContent inside it.
 */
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
    coloredShadow(Modifier.fillMaxWidth().height(50.dp), cornerRadius = 4f, shadowRadius = 4f) {
        // ExamAnimatedContent takes these arguments in its own order: onItemClick comes before
        // isLastPage, and isSelected comes last. The built object is invoked immediately.
        ExamAnimatedContent(showBanner, onPrevious, onNext, onItemClick, isLastPage, onValueChange, isSelected)()
    }
}
