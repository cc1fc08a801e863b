/*
 * Builds the main tabbed screen from one scaffold whose top bar and body both switch on the index
 * that currentTabIndex returns. The pager states are created here so that a tab's top bar and its
 * body share one state, and so that RouteManager can move them too. Each tab body is wrapped in a
 * SaveableStateProvider with its own key, so its saved state outlives switching away. The back
 * press either sends a SwitchTab(0) event to mainViewModel or moves the task to the background.
 */
package app.home

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import app.base.BaseViewModel
import app.job.ui.JobPage
import app.screens.MainEvent
import app.screens.MainViewModel
import app.screens.RouteManager
import app.train.CoursePage
import app.screens.CommonViewModel
import app.widget.PageScaffold
import com.blankj.utilcode.util.ActivityUtils
import com.google.accompanist.systemuicontroller.SystemUiController

@SuppressLint("MutableCollectionMutableState")
@Composable
fun MainPage(
    systemUiController: SystemUiController,
    saveableStateHolder: SaveableStateHolder = rememberSaveableStateHolder(),
    mainViewModel: MainViewModel,
    commonViewModel: CommonViewModel,
    bottomPadding: Dp,
    navCtrl: NavHostController,
    showKefu: () -> Unit, currentTabIndex: () -> Int) {
    // HomeScreen writes this value through its callback, and HomeAppBar reads it through a lambda,
    // so the bar gets the value current at read time; rememberSaveable keeps it across
    // configuration changes.
    val bottomBarHeight = rememberSaveable {
        mutableFloatStateOf(0f)
    }

    // All pagers start on page 0 with fixed page counts: exam 2, training 3 and each job level 2;
    // screens using them must not expect more pages.
    val examPagerState = rememberPagerState(0) { 2 }
    val trainPagerState = rememberPagerState(0) { 3 }
    val jobPagerState = rememberPagerState(0) { 2 }
    val jobSecondaryPagerState = rememberPagerState(0) { 2 }
    val jobTertiaryPagerState = rememberPagerState(0) { 2 }

    // Replaced on every composition so routing always sees the current controller and pager states
    RouteManager.instance = RouteManager(
        navCtrl,
        mainViewModel,
        examPagerState,
        jobPagerState,
        jobSecondaryPagerState,
        jobTertiaryPagerState,
        trainPagerState
    )

    PageScaffold(
        "MainPage",
        topBar = {
            when (currentTabIndex()) {
                // Only tabs 0, 1 and 3 draw a top bar; 2, 4 and any other index fall to the empty
                // branch.
                0 -> {
                    HomeAppBar(
                        systemUiController,
                        { bottomBarHeight.floatValue },
                        SearchClickAction(navCtrl)
                    )
                }

                1 -> {
                    PagerScreen(examPagerState)
                }

                3 -> {
                    // The training tab's bar is HomeTopBar in HomeScreenKt2.kt.
                    HomeTopBar(
                        trainPagerState,
                        { route: String -> navCtrl.navigate(route) },
                        { navCtrl.navigate("search") }
                    )
                }

                else -> {}
            }
        }
    ) {
        // Content is inset from the bottom by bottomPadding and fills the rest.
        Box(
            Modifier
                .padding(bottom = bottomPadding)
                .fillMaxSize()
        ) {
            // The index is read here through its own call to currentTabIndex, so an out-of-range
            // value shows an empty body.
            when (currentTabIndex()) {
                0 -> {
                    // Each key must stay unique per tab; renaming a key drops that tab's saved
                    // state.
                    saveableStateHolder.SaveableStateProvider("HomePage") {
                        HomeScreen({ bottomBarHeight.floatValue = it })
                    }
                }

                1 -> {
                    saveableStateHolder.SaveableStateProvider("ExamPage") {
                        ExamScreen(navCtrl, examPagerState)
                    }
                }

                2 -> {
                    saveableStateHolder.SaveableStateProvider("JobPage") {
                        JobPage(navCtrl, jobPagerState, jobSecondaryPagerState, jobTertiaryPagerState)
                    }
                }

                3 -> {
                    saveableStateHolder.SaveableStateProvider("TrainingPage") {
                        // TrainingIndex is the training HomeScreen of HomeScreenKt2.kt (pages 在线报名,
                        // 全部院校 and 证书办理).
                        HomeScreen(navCtrl, trainPagerState)
                    }
                }

                4 -> {
                    saveableStateHolder.SaveableStateProvider("MinePage") {
                        MinePage(navCtrl, showKefu, commonViewModel)
                    }
                }

                else -> {}
            }
        }
    }

    // Back goes to the first tab; on the first tab the app is moved to the background
    BackHandler {
        // Any index other than 0, including out-of-range ones, leads to the switch event.
        if (currentTabIndex() != 0) {
            mainViewModel.onEvent(MainEvent.SwitchTab(0))
        } else {
            // moveTaskToBack(true) sends the task back without finishing the activity, so its
            // state is kept.
            ActivityUtils.getTopActivity().moveTaskToBack(true)
        }
    }
}
