package app.exam.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.exam.question.ExamQuestionViewModel
import com.velbetia.keeper.R

/**
 * The empty contentDescription gives the icon no spoken label.
 */
val answerSheetIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.mipmap.icon_answersheet_default),
        contentDescription = "",
        modifier = androidx.compose.foundation.layout.f_2.h(Modifier, 20f),
        tint = ob.e_2.f(MaterialTheme.colorScheme)
    )
}

val submitIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.exam_icon_submit),
        contentDescription = "",
        modifier = androidx.compose.foundation.layout.f_2.e(Modifier)
    )
}

/**
 * The order is icon, 5 dp spacer, then text, so the arrow sits on the leading side; nextButton
 * uses the reverse order to put its arrow on the trailing side.
 */
val previousButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material.Icon(
        painter = painterResource(R.mipmap.icon_left_default),
        contentDescription = "",
        modifier = androidx.compose.foundation.layout.f_2.u(androidx.compose.foundation.layout.f_2.h(Modifier, 10f)),
        tint = MaterialTheme.colorScheme.primary
    )
    jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(Modifier, 5f), currentComposer)
    Text(
        text = "上一题",
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = k2.q_2.e)
    )
}

val nextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "下一题",
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = k2.q_2.e)
    )
    jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(Modifier, 5f), currentComposer)
    androidx.compose.material.Icon(
        painter = painterResource(R.mipmap.icon_right_default),
        contentDescription = "",
        modifier = androidx.compose.foundation.layout.f_2.u(androidx.compose.foundation.layout.f_2.h(Modifier, 10f)),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Builds the detail page from fixed ids, a 100 duration and a new view model, so it does not
 * depend on real exam data.
 */
private val examPreviewContent: @Composable () -> Unit = {
    ExamDetailPage(
        navController = x4.m0_2(LocalContext.current),
        courseId = 0,
        coursewareId = 1,
        examId = 0,
        currentQuestionIndex = 0,
        totalDuration = 100,
        paused = false,
        examViewModel = ExamQuestionViewModel()
    )
}

/**
 * Bottom bar with both previous and next enabled and every callback doing nothing, so only the
 * layout of the active state is exercised.
 */
private val examScaffoldContent: @Composable () -> Unit = {
    ExamBottomBar(
        canGoPrevious = true,
        canGoNext = true,
        onPreviousClick = EmptyAction3,
        onNextClick = EmptyAction4,
        buildCutoff = FalseProvider,
        groupPredicate = TruePredicate,
        currentIndexSetter = NoOpIntConsumer2,
        fontSetter = IgnoreFloat
    )
}

/**
 * The opposite case: both navigation directions are disabled and the cutoff provider returns true,
 * so the bar's inactive state can be checked.
 */
private val examScaffoldAltContent: @Composable () -> Unit = {
    ExamBottomBar(
        canGoPrevious = false,
        canGoNext = false,
        onPreviousClick = NoOpAction,
        onNextClick = NoOpAction2,
        buildCutoff = AlwaysTrueProvider,
        groupPredicate = FloatTruePredicate3,
        currentIndexSetter = IgnoreIntAction,
        fontSetter = IgnoreFloatAction
    )
}
