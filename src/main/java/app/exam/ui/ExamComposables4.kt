/*
 * Groups composable content for the exam screen. There are a title bar, plus header and footer
 * variants of QuestionFooter built with fixed flags and do-nothing callbacks. There are also slot
 * contents for the back, answer-sheet, previous and next buttons.
 */
package app.exam.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import app.theme.textColor
import androidx.compose.material.Icon as MaterialIcon

object ExamComposables4 {

    /**
     * Shows QuestionEnPage with a fixed title, ui 0 and fontSize 2. It uses a NavHostController
     * created from the current context, not one obtained elsewhere.
     */
    object TitleBarContent {

        /** 标题 */
        @Composable
        operator fun invoke() {
            QuestionEnPage(
                navCtrl = NavHostController(LocalContext.current),
                ui = 0,
                title = "title",
                fontSize = 2,
            )
        }
    }

    /**
     * Header variant: collection is not shown, the question always reports as collected, and every
     * callback ignores its call.
     */
    object ExamHeaderContent {

        /** 顶部  */
        @Composable
        operator fun invoke() {
            QuestionFooter(
                isHeader = true,
                goToCollectionAction = {},
                goToCommitAction = {},
                isCollectShow = { false },
                isCollectedQuestion = {true},
                getNextPageSelectedTilePosition = {},
                scrollVelocity =  {},
            )
        }
    }

    /**
     * Same as the header, except isHeader is false and the question always reports as not
     * collected.
     */
    object ExamFooterContent {
        /** 底部  */
        @Composable
        operator fun invoke() {
            QuestionFooter(
                isHeader = false,
                goToCollectionAction = {},
                goToCommitAction = {},
                isCollectShow = {false},
                isCollectedQuestion = {false},
                getNextPageSelectedTilePosition = {},
                scrollVelocity =  {},
            )
        }
    }

    /**
     * Back icon tinted with the theme's onBackground colour. Its empty contentDescription gives it
     * no spoken label.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.tab_icon_back_black),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }

    /**
     * Answer-sheet icon for a RowScope slot, fixed at 20dp high and tinted with the theme's
     * textColor.
     */
    val answerSheetContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.icon_answersheet_default),
            contentDescription = "",
            modifier = Modifier.height(20.dp),
            tint = MaterialTheme.colorScheme.textColor,
        )
    }

    /**
     * Previous-question body: a 10dp-high left arrow, a 5dp gap, then the label. The arrows use
     * the Material 2 Icon imported as MaterialIcon, while the other icons use Material 3.
     */
    val previousButtonContent: @Composable RowScope.() -> Unit = {
        MaterialIcon(
            painter = painterResource(R.mipmap.icon_left_default),
            contentDescription = "",
            modifier = Modifier.height(10.dp).wrapContentWidth(),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = "上一题", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium))
    }

    /**
     * Mirror of the previous button: the label comes first, then the gap and the right arrow, in
     * the same primary tint and size.
     */
    val nextButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "下一题", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium))
        Spacer(modifier = Modifier.width(5.dp))
        MaterialIcon(
            painter = painterResource(R.mipmap.icon_right_default),
            contentDescription = "",
            modifier = Modifier.height(10.dp).wrapContentWidth(),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
