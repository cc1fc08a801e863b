package app.job.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel
import app.screen.Screen
import app.theme.pageBackground
import app.dialog.topAppBarContent
import com.velbetia.keeper.R

val tabTitles = listOf("招聘求职", "求职简历")

/**
 * Hosts the job tabs: the top bar switches pages, and the pager below shows the selected one.
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun JobPage(
    navCtrl: NavHostController,
    pagerState: PagerState,
    postPagerState: PagerState,
    resumePagerState: PagerState,
    viewModel: JobViewModel = viewModel<JobViewModel>()
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // The drawable is drawn behind the top bar; if it is null, the bar stays transparent.
    val draw = context.getDrawable(R.mipmap.tab_bg)
    val coroutineScope = rememberCoroutineScope()

    // Wrapping in derivedStateOf means readers recompose only when the page index changes, not on
    // every scroll frame.
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }

    Screen(
        pageName = "JobPage",
        viewModel = viewModel,
        topBar = {
            topAppBarContent(
                Color.Transparent,
                Modifier.drawBehind(DrawableBackgroundLambda(draw)).fillMaxWidth(),
                {
                    // The tabs get the pager state and the coroutine scope so a tab tap can move
                    // the pager.
                    JobTabsLambda(currentPage, coroutineScope, pagerState, navCtrl)()
                },
                0.dp
            )
        },
        onBeforeNavigation = {
        }
    ) {
        // Swiping is disabled, so pages change only through the tabs in the top bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.pageBackground().fillMaxSize(),
            userScrollEnabled = false
        ) { page ->
            JobPagerLambda(focusManager, navCtrl, postPagerState, viewModel, resumePagerState)(page)
        }
    }
}
