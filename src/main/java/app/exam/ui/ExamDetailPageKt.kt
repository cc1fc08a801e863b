/*
 * Renders one exam session whose questions come from ExamQuestionViewModel, shown in a horizontal
 * pager with a countdown, audio playback, an answer card and submit, pause and banner dialogs.
 * When tabIndex changes it writes the mode and curriculum id into the view model state. After a
 * short delay it loads an exam on tab 0, or a record's errors or history on tabs 1 and 2. A
 * separate effect ticks a local pair of remaining seconds and its hh:mm:ss text, which the tab 0
 * title and the pause dialog read and pauseTimer freezes. Submitting goes through
 * viewModel.submitExam, whose completion runs ExamGradeLogger to move to the grade route.
 */
package app.exam.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.api.bean.user.ProfileInfo
import com.velbetia.keeper.R
import app.audio.AudioPlayer
import app.dialog.AnswerCardDialog
import app.dialog.confirmDialog
import app.dialog.PauseDialog
import app.dialog.CommonTopAppBar
import app.dialog.bannerDialog
import app.base.ViewEvent
import app.exam.question.ExamQuestionItem
import app.exam.question.ExamLoader
import app.exam.question.ExamQuestionViewModel
import app.exam.question.QuestionEvent
import app.exam.question.PlayStateListener
import app.exam.question.ProgressCallback
import app.session.UserSession
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.pointerInteropFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ExamDetailPage(
    navController: NavHostController,
    tabIndex: Int,
    examId: Int,
    initialCurriculumId: Int,
    recordId: Int,
    durationMinutes: Int,
    isPracticeMode: Boolean,
    viewModel: ExamQuestionViewModel = viewModel()
) {
    // This scope is tied to this composition and runs the pager scrolls started from click
    // handlers, which are not suspend contexts.
    val scope = rememberCoroutineScope()
    val state = viewModel.state
    // The page count lambda reads the question list each time it is asked. The pager therefore has
    // 0 pages until the exam info arrives and grows once it does.
    val pagerState = rememberPagerState { state.examInfo?.questionList?.size ?: 0 }
    // Shows the submit confirmation dialog below. A back press on tab 0 toggles it, and the submit
    // button sets it when questions remain unanswered.
    var showPasswordDialog by remember { mutableStateOf(false) }
    // Drives the first checkbox of the bottom bar, and any touch on the pager clears it.
    var showTimeoutDialog by remember { mutableStateOf(false) }
    // While this is true the countdown does not tick, the pause dialog is shown and back presses
    // are ignored.
    var pauseTimer by remember { mutableStateOf(false) }
    // Holds the remaining seconds and their hh:mm:ss text together, with each field printed as its
    // tens digit then its units digit. Example: 90 minutes is 5400 s, so 5400/3600 = 1 gives "01",
    // 5400/60%60 = 30 gives "30" and 5400%60 = 0 gives "00", which makes "01:30:00".
    var timer by remember {
        mutableStateOf(
            Pair(
                durationMinutes * 60,
                "${(durationMinutes * 60) / 3600 / 10}${(durationMinutes * 60) / 3600 % 10}" +
                        ":${(durationMinutes * 60) / 60 % 60 / 10}${(durationMinutes * 60) / 60 % 60 % 10}" +
                        ":${(durationMinutes * 60) % 60 / 10}${(durationMinutes * 60) % 60 % 10}"
            )
        )
    }

    // Reruns when tabIndex changes. The state copy is made before the delay, so the loads started
    // below run only after en and cId are set.
    LaunchedEffect(tabIndex) {
        var curriculumId = initialCurriculumId
        if (curriculumId == 0) {
            // Fall back to the curriculum last chosen by the user
            val profile: ProfileInfo? = UserSession.loadUserProfile()
            // A missing profile or a missing last choice leaves the id at 0.
            curriculumId = profile?.lastChoiceCurriculum ?: 0
        }
        // Replaces the whole state object and keeps every other field of the current state.
        val session = viewModel.state.copy(en = isPracticeMode, cId = curriculumId)
        viewModel.state = session
        // Waits 250 ms before loading. If tabIndex changes during the wait, this effect is
        // cancelled and nothing is loaded for the old tab.
        delay(250)
        // Tab 0 starts an exam of the type passed as examId, tab 1 shows the errors of a record,
        // and tab 2 shows the history of a record. Any other tab loads nothing.
        when (tabIndex) {
            0 -> {
                // ExamLoader is built with the view model and the exam id, then invoked inside
                // viewModel.launch.
                viewModel.launch { ExamLoader(viewModel, examId)() }
            }

            1 -> {
                viewModel.onAction(QuestionEvent.ShowError(recordId))
            }

            2 -> {
                viewModel.onAction(QuestionEvent.ShowHistory(recordId))
            }
        }
    }

    // Keyed on durationMinutes, so it runs for the life of the screen unless that value changes,
    // which cancels the loop and starts it again.
    LaunchedEffect(durationMinutes) {
        withContext(Dispatchers.IO) {
            // Counts the remaining time down once per second unless paused
            repeat(Int.MAX_VALUE) {
                delay(1000)
                // Skips the tick while paused and stops at zero, so the text stays at "00:00:00"
                // once the time runs out.
                if (!pauseTimer && timer.first > 0) {
                    // Example: from 5400 the next value is 5399, which formats as 01:29:59.
                    val countTime = timer.first - 1
                    val hour =
                        "${countTime / 3600 / 10}${countTime / 3600 % 10}"
                    val minute =
                        "${countTime / 60 % 60 / 10}${countTime / 60 % 60 % 10}"
                    val second =
                        "${countTime % 60 / 10}${countTime % 60 % 10}"
                    timer = Pair(countTime, "$hour:$minute:$second")
                }
            }
        }
    }

    // When the page changes while the player reports the start state, the player is released so
    // the previous question's audio stops.
    LaunchedEffect(pagerState.currentPage) {
        if (viewModel.state.state == AudioPlayer.State.start) {
            viewModel.player?.release()
        }
    }
    // Plays the audio of the question on the current page, where it has one.
    val audioUrl = state.examInfo?.questionList?.getOrNull(pagerState.currentPage)?.question?.audioUrl
    LaunchedEffect(pagerState.currentPage, audioUrl) {
        if (!audioUrl.isNullOrEmpty()) {
            // Reuses the view model's player. On first use it creates one with listeners that
            // report back to the view model and stores it there.
            val player = viewModel.player ?: AudioPlayer(PlayStateListener(viewModel), ProgressCallback(viewModel)).also { viewModel.player = it }
            // Records the URL in the state before playback starts.
            viewModel.state = viewModel.state.copy(playUrl = audioUrl)
            player.play(audioUrl)
        }
    }

    // The handler is always enabled, so the system back press never leaves this screen by itself,
    // and presses made while paused are consumed with no effect.
    BackHandler(true) {
        if (!pauseTimer) {
            if (tabIndex != 0) {
                navController.popBackStack()
            } else {
                // On the exam tab a back press shows or hides the submit confirmation instead of
                // leaving.
                showPasswordDialog = !showPasswordDialog
            }
        }
    }

    // Rebuilt on every recomposition from the current questions. Each pair holds the question id
    // and whether that question has a selected key.
    val answerList = ArrayList<Pair<Int, Boolean>>()
    viewModel.state.examInfo?.questionList?.forEach { question ->
        answerList.add(Pair(question.qId, !question.selectedKey.isNullOrEmpty()))
    }
    // Visible while state.showAnswerCards is set. Dismissing it or tapping an item sends
    // QuestionEvent.Idle, and a tapped item also jumps to that page without animation.
    AnswerCardDialog(
        show = state.showAnswerCards,
        answers = answerList,
        currentPage = pagerState.currentPage,
        onDismiss = {
            viewModel.onAction(QuestionEvent.Idle)
        },
        onItemClick = { index ->
            viewModel.onAction(QuestionEvent.Idle)
            scope.launch { pagerState.scrollToPage(index) }
        }
    )

    // The MutableState itself is kept so it can be passed to ToggleVipCollectLambda, which
    // receives it twice. The delegate below serves local reads and writes.
    val showVipDialogState = remember { mutableStateOf(false) }
    var showVipDialog by showVipDialogState
    // Both the banner image and the route opened on confirm depend on practice mode.
    bannerDialog(
        show = showVipDialog,
        imageRes = if (isPracticeMode) R.mipmap.tk_img_bannertip2 else R.mipmap.tk_img_bannertip1,
        onDismiss = {
            showVipDialog = false
        },
        onConfirm = {
            showVipDialog = false
            navController.navigate(if (isPracticeMode) "mine_vip_en" else "mine_vip_exam")
        }
    )

    // Counts the questions with a null or empty selected key, for the confirmation message.
    val notDoneCount =
        state.examInfo?.questionList?.count { it.selectedKey.isNullOrEmpty() } ?: 0
    // Confirming submits the exam. The dialog stays up until submitExam invokes its callback,
    // which hides it and navigates to the grade page.
    confirmDialog(
        show = showPasswordDialog,
        title = "\u63d0\u4ea4\u8bd5\u5377",
        message = "\u60a8\u8fd8\u6709${notDoneCount}\u9053\u9898\u672a\u5b8c\u6210\uff0c\u662f\u5426\u786e\u8ba4\u4ea4\u5377",
        confirmText = "\u786e\u8ba4",
        onDismiss = {
            showPasswordDialog = false
        },
        onConfirm = {
            viewModel.submitExam {
                showPasswordDialog = false
                // ExamGradeLogger receives the state read during this composition, so the grade
                // route uses the values from that snapshot.
                ExamGradeLogger(navController, state).invoke()
            }
        }
    )

    val hasAnswerCount =
        state.examInfo?.questionList?.count { !it.selectedKey.isNullOrEmpty() } ?: 0
    val questionCount = state.examInfo?.questionList?.size ?: 0
    // Shown while the timer is paused, with the frozen time text and the answered and total
    // counts. Resuming clears pauseTimer, and the countdown continues on its next tick.
    PauseDialog(
        show = pauseTimer,
        time = timer.second,
        answeredCount = hasAnswerCount,
        totalCount = questionCount,
        onResume = {
            pauseTimer = false
        }
    )

    // Bottom-end alignment lets the submit button column below float over the lower right corner
    // of the screen.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        Screen(
            "ExamPage",
            viewModel,
            onEvent = { event ->
                if (event == ViewEvent.BackEvent) {
                    navController.popBackStack()
                }
            },
            overlay = {
                CommonTopAppBar(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    title = {
                        if (tabIndex == 0) {
                            // Only the exam tab shows the countdown. Tapping it pauses the timer
                            // and opens the pause dialog.
                            Text(
                                text = timer.second,
                                modifier = Modifier.clickable { pauseTimer = true }
                            )
                        }
                    },
                    actions = {
                        Text(
                            text = "${pagerState.currentPage + 1}/${pagerState.pageCount}",
                            modifier = Modifier.clickable { viewModel.onAction(QuestionEvent.Back) }
                        )
                    },
                    onBack = {
                        navController.popBackStack()
                    }
                )
            }
        ) {
            Column {
                val questionSize = state.examInfo?.questionList?.size ?: 0
                // The pager is composed only once questions exist. Before that, the column holds
                // just the bottom bar.
                if (questionSize > 0) {
                    // Remembered so that the same lambda is reused across recompositions.
                    val onPageTouch = remember { { _: Offset -> showTimeoutDialog = false } }
                    // The interop filter sees every touch and clears the timeout flag. It returns
                    // false so the event still reaches the pager for swiping.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .withTopPadding()
                            .weight(1f)
                            .pointerInteropFilter { onPageTouch(Offset(it.x, it.y)); false }
                            .background(MaterialTheme.colorScheme.background)
                    ) { page ->
                        ExamQuestionItem(state = state, index = page)
                    }
                }
                // The bar is wired by position. onSubmitClick animates one page back, onResetClick
                // one page forward, and onShowAnswer sends QuestionEvent.Back. The three
                // checkboxes map to the timeout flag, to ToggleVipCollectLambda invoked with 1,
                // and to an empty handler.
                ExamBottomBar(
                    isExceed = showTimeoutDialog,
                    isPractice = IsQuestionCollectedState(state, pagerState)(),
                    onSubmitClick = {
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    },
                    onResetClick = {
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    },
                    onShowAnswer = {
                        viewModel.onAction(QuestionEvent.Back)
                    },
                    onSubmit = {
                        ToggleVipCollectLambda(showVipDialogState, isPracticeMode, state, pagerState, showVipDialogState, viewModel)(1)
                    },
                    onShowTimeoutVipHint = { show ->
                        showTimeoutDialog = show
                    },
                    onShowCountHint = {
                    }
                )
            }
        }

        // The floating submit button exists only on the exam tab.
        if (tabIndex == 0) {
            Column(
                modifier = Modifier
                    .padding(end = 10.dp, bottom = 70.dp)
                    .wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Time of the last accepted click, remembered across recompositions.
                var lastClickTime by remember { mutableLongStateOf(0L) }
                FloatingActionButton(
                    onClick = {
                        // Ignore clicks that follow the previous one within 400 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - 400 >= lastClickTime) {
                            val unansweredCount =
                                state.examInfo?.questionList?.count { it.selectedKey.isNullOrEmpty() } ?: 0
                            // With unanswered questions the user confirms first. Otherwise
                            // submission starts at once, and its completion navigates to the grade
                            // page.
                            if (unansweredCount > 0) {
                                showPasswordDialog = true
                            } else {
                                viewModel.submitExam(ExamGradeLogger(navController, state))
                            }
                            // Updated only for accepted clicks, so rejected clicks do not extend
                            // the 400 ms window.
                            lastClickTime = currentTimeMillis
                        }
                    },
                    modifier = Modifier.size(64.dp),
                    shape = CircleShape,
                    containerColor = Color.Yellow,
                    elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
                ) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
                Text(
                    text = "\u4ea4\u5377",
                    textAlign = TextAlign.Start,
                    lineHeight = 14.sp,
                    style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
                )
            }
        }
    }
}

/**
 * Lays out a 50 dp shadowed row with a left arrow, a menu button, three checkboxes and a right
 * arrow, evenly spaced, each forwarding to its matching callback. It holds no state of its own.
 */
@Composable
fun ExamBottomBar(
    isExceed: Boolean,
    isPractice: Boolean,
    onSubmitClick: () -> Unit,
    onResetClick: () -> Unit,
    onShowAnswer: () -> Unit,
    onSubmit: (Boolean) -> Unit,
    onShowTimeoutVipHint: (Boolean) -> Unit,
    onShowCountHint: (Boolean) -> Unit,
) {
    coloredShadow(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        shadowRadius = 4f,
        cornerRadius = 4f
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onSubmitClick) {
                Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null)
            }
            IconButton(onClick = onShowAnswer) {
                Icon(Icons.Default.Menu, contentDescription = null)
            }
            Checkbox(checked = isExceed, onCheckedChange = onShowTimeoutVipHint)
            Checkbox(checked = isPractice, onCheckedChange = onSubmit)
            // Always drawn unchecked, and taps only reach onShowCountHint.
            Checkbox(checked = false, onCheckedChange = onShowCountHint)
            IconButton(onClick = onResetClick) {
                Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}
