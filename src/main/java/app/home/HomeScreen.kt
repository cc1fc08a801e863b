package app.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.dialog.CommonTopAppBar
import app.screen.Screen
import app.screen.topPadding
import app.theme.accentColor
import app.theme.indicatorShape
import app.theme.unselectedTextColor
import com.velbetia.keeper.R

/**
 * Top bar with two chips that mirror pages 0 and 1 of the shared pager state.
 */
@Composable
fun PagerScreen(pagerState: PagerState) {
    // This scope is tied to the composition, so coroutines started by the chip actions are
    // cancelled when it leaves.
    val scope = rememberCoroutineScope()
    CommonTopAppBar(
        actions = {
            Row(
                modifier = Modifier.fillMaxWidth().height(42.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This chip counts as selected only while the pager is on page 0. On any page
                // other than 0 or 1, neither chip is selected.
                LanguageChip(
                    R.string.app_tk,
                    MaterialTheme.colorScheme.primary,
                    pagerState.currentPage == 0,
                    LaunchCoroutineAction(pagerState, scope),
                )
                // This chip counts as selected only on page 1, and it uses its own action type
                // instead of the one given to the first chip.
                LanguageChip(
                    R.string.app_english,
                    MaterialTheme.colorScheme.accentColor,
                    pagerState.currentPage == 1,
                    LanguageSwitchAction(pagerState, scope),
                )
            }
        },
    )
}

@Composable
fun ExamScreen(
    navCtrl: NavHostController,
    pagerState: PagerState,
) {
    // The pager takes the same PagerState as PagerScreen, so swiping here updates which chip is
    // selected.
    Screen(
        tag = "ExamPage",
    ) {
        // The top padding sits below the status bar inset, keeping pages clear of the top bar.
        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier
                    .statusBarsPadding()
                    .padding(top = topPadding)
                    .background(Color.Transparent)
                    .fillMaxSize(),
            pageContent = PagerPageContent(navCtrl),
        )
    }
}

/**
 * Equal-weight chip that fills the row's height. The label sits near the bottom and a 35x5dp
 * indicator sits at the bottom edge.
 */
@Composable
fun RowScope.LanguageChip(
    @StringRes textRes: Int,
    color: Color,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // The clickable modifier comes before the size modifiers, so the whole weighted cell responds
    // to taps.
    Box(
        modifier =
            Modifier
                .clickable { onClick() }
                .fillMaxHeight()
                .weight(1f),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            val text = stringResource(textRes)
            // The 10dp bottom padding keeps the label above the 5dp indicator.
            Text(
                text = text,
                modifier = Modifier.wrapContentSize().padding(bottom = 10.dp),
                color = if (selected) color else MaterialTheme.colorScheme.unselectedTextColor,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 15.sp),
            )
        }
        // When the chip is not selected, the indicator stays in the layout but is drawn
        // transparent, so the label does not shift on selection.
        Box(
            modifier =
                Modifier
                    .width(35.dp)
                    .height(5.dp)
                    .background(
                        if (selected) color else Color.Transparent,
                        MaterialTheme.shapes.indicatorShape,
                    ),
        )
    }
}
