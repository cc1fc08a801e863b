/*
 * Keeps composable slot lambdas for the question screen's navigation bar and its sub-question
 * stepping buttons, along with small objects whose Content functions render whole pages and panels
 * with fixed arguments. Every icon takes its color from LocalThemeColors, so it follows whichever
 * theme colors are provided above it in the tree. The previous and next buttons mirror each other,
 * with the arrow placed on the outer side of the label.
 */
package app.exam.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R
import app.theme.tint
import androidx.navigation.NavHostController
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import app.theme.LocalThemeColors

// --- 导航相关 Composable ---

internal object QuestionNavComposables {
    /**
     * Uses the theme's backTint rather than the Material color scheme.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.tab_icon_back_black),
            contentDescription = "",
            modifier = Modifier,
            tint = LocalThemeColors.current.backTint
        )
    }

    /**
     * The color comes from passing the current theme colors to tint.
     */
    internal val answerSheetButton: @Composable RowScope.() -> Unit = { Icon(
        painter = painterResource(id = R.mipmap.icon_answersheet_default),
        contentDescription = "",
        modifier = Modifier.size(20.dp),
        tint = tint(LocalThemeColors.current)
    ) }

    /**
     * Arrow, a 5 dp gap, then the label, laid out inside the caller's Row.
     */
    internal val previousButton: @Composable RowScope.() -> Unit = { Icon(
        painter = painterResource(id = R.mipmap.icon_left_default),
        contentDescription = "",
        modifier = Modifier.size(10.dp).wrapContentSize(),
        tint = LocalThemeColors.current.primary
    )
    Spacer(modifier = Modifier.width(5.dp))
    Text(
        text = "上一子题",
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
    ) }

    /**
     * Reverses the previous button's order so the arrow sits on the right.
     */
    internal val nextButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "下一子题",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Icon(
            painter = painterResource(id = R.mipmap.icon_right_default),
            contentDescription = "",
            modifier = Modifier.size(10.dp).wrapContentSize(),
            tint = LocalThemeColors.current.primary
        )
    }

    internal object ExamHeaderContent {
        @Composable
        internal fun Content() {
            // Builds the page with a new NavHostController from the current context and fixed
            // arguments 0 and an empty string.
            QuestionRelatePage(NavHostController(LocalContext.current), 0, "")
        }
    }

    internal object ExitDialogContent {
        @Composable
        internal fun Content() {
            // First flag true, no-op callbacks, and a first lambda that always returns false.
            AnimatedPanel(true, { false }, {}, {}, {})
        }
    }

    internal object ConfirmDialogContent {
        @Composable
        internal fun Content() {
            // Matches the exit dialog content except that the first flag is false.
            AnimatedPanel(false, { false }, {}, {}, {})
        }
    }
}
