/*
 * Defines reusable composable content lambdas for the exam screens: icons and labelled arrows for
 * toolbar buttons, plus private sample compositions of the detail page and bottom bar with fixed
 * arguments and no-op callbacks. The RowScope receivers let the button lambdas be passed straight
 * into a button's content slot, as AnimatedQuestionContent does.
 */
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.textColor
import com.velbetia.keeper.R

/**
 * Tinted with the theme's textColor, so the icon follows the color scheme rather than its bitmap
 * colors.
 */
val answerSheetIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.mipmap.icon_answersheet_default),
        contentDescription = "",
        modifier = Modifier.height(20.dp),
        tint = MaterialTheme.colorScheme.textColor
    )
}

/**
 * Drawn with Image and no tint, so the bitmap keeps its own colors at its intrinsic size.
 */
val submitIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.exam_icon_submit),
        contentDescription = "",
        modifier = Modifier.wrapContentSize()
    )
}

/**
 * Shows the arrow, a 5dp gap, then the label. The arrow uses the material Icon rather than
 * material3 and is tinted with the primary color.
 */
val previousButton: @Composable RowScope.() -> Unit = {
    androidx.compose.material.Icon(
        painter = painterResource(R.mipmap.icon_left_default),
        contentDescription = "",
        modifier = Modifier.height(10.dp).wrapContentWidth(),
        tint = MaterialTheme.colorScheme.primary
    )
    Spacer(modifier = Modifier.width(5.dp))
    Text(
        text = "上一题",
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * Mirrors previousButton, with the label first and the right arrow last.
 */
val nextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "下一题",
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
    )
    Spacer(modifier = Modifier.width(5.dp))
    androidx.compose.material.Icon(
        painter = painterResource(R.mipmap.icon_right_default),
        contentDescription = "",
        modifier = Modifier.height(10.dp).wrapContentWidth(),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Builds the detail page with fixed sample ids, a 100-minute duration and exam mode. It creates a
 * new NavHostController and view model on each composition.
 */
private val examPreviewContent: @Composable () -> Unit = {
    ExamDetailPage(
        navController = NavHostController(LocalContext.current),
        tabIndex = 0,
        examId = 1,
        initialCurriculumId = 0,
        recordId = 0,
        durationMinutes = 100,
        isPracticeMode = false,
        viewModel = ExamQuestionViewModel()
    )
}

/**
 * Bottom bar with both isExceed and isPractice true and every callback a no-op. The next lambda
 * covers the opposite flag pair.
 */
private val examScaffoldContent: @Composable () -> Unit = {
    ExamBottomBar(
        isExceed = true,
        isPractice = true,
        onSubmitClick = {},
        onResetClick = {},
        onShowAnswer = {},
        onSubmit = {},
        onShowTimeoutVipHint = {},
        onShowCountHint = {}
    )
}

private val examScaffoldAltContent: @Composable () -> Unit = {
    ExamBottomBar(
        isExceed = false,
        isPractice = false,
        onSubmitClick = {},
        onResetClick = {},
        onShowAnswer = {},
        onSubmit = {},
        onShowTimeoutVipHint = {},
        onShowCountHint = {}
    )
}
