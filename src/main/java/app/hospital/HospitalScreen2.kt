package app.hospital

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import app.screen.Screen
import app.screen.withTopPadding
import app.screen.SegmentedTabs
import app.theme.ThemeColors
import app.dialog.CommonTopAppBar

/**
 * Hospital screen with a top bar, two tabs and a horizontal pager. The pager starts on the page
 * given by DefaultTabIndex.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun HospitalPage(navCtrl: NavHostController) {
    // Remembered coroutine scope
    // The scope is created only on first composition and then reused, so coroutines launched from
    // tab clicks survive recomposition.
    val scope = rememberCoroutineScope()
    // The tab background is loaded again on every recomposition of this function.
    val backgroundDrawable = LocalContext.current
        .getDrawable(R.mipmap.tab_bg)

    // The page count comes from DefaultTabIndex (2). This matches the two tab titles below.
    val pagerState = rememberPagerState(0, pageCount = DefaultTabIndex)
    // Remembered derived state of the pager's current page
    // The derived state is created once, so reading the current page does not allocate again on
    // each pass.
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }

    Screen(
        "HospitalPage",
        overlay = {
            Column(
                Modifier.background(MaterialTheme.colorScheme.background).fillMaxWidth().wrapContentHeight()
            ) {
                CommonTopAppBar(
                    Color.Transparent,
                    Modifier.drawBehind(BackgroundDrawableDrawer(backgroundDrawable)),
                    topBarNavIcon,
                    topBarTitle,
                    onBack = RefreshAction(navCtrl),
                    elevation = 0.dp
                )
                // There is one title per pager page, and the order must match the pager's page
                // indices.
                val tabTitles = listOf("体检项目", "全部医院")
                // The provider is remembered once. It reads the derived current page lazily, so the
                // tab row follows swipes.
                val selectedIndexProvider = remember { { currentPage.value } }
                // SegmentedTabs takes the height it is given: the row gets the 43 dp left between
                // the 56 dp top bar (plus 1 dp divider) and the pager's top padding (52 + 48 dp).
                SegmentedTabs(
                    modifier = Modifier.height(43.dp),
                    titles = tabTitles,
                    indexState = selectedIndexProvider,
                    onSelect = PageChangeHandler(pagerState, scope)
                )
                // A 1 dp divider under the tabs, drawn in the secondary background colour.
                HorizontalDivider(thickness = 1.dp, color = ThemeColors.secondaryBackground(MaterialTheme.colorScheme))
            }
        }
    ) {
        HorizontalPager(
            pagerState,
            Modifier.withTopPadding().padding(top = 48.dp).fillMaxSize()
                .background(ThemeColors.pageBackground(MaterialTheme.colorScheme)),
        ) { page -> HospitalPagerPage(navCtrl, page) }
    }
}
