/*
 * Builds the app's main screen: a Scaffold with bottom bar, floating button and navigation host,
 * wrapped in KefuBottomDialog, whose sheet state is handed to both the floating button and the
 * host. While the persisted "start_showed_v2" flag is false, a three-page guide pager covers
 * everything until its start button is pressed. Effects keyed on the current destination and the
 * selected tab pick the status bar icon tint, and a listener registered on UserSession sends the
 * app to "login". The helpers below draw the draggable closeable overlay, tab items and icons, and
 * navigate by route with a merged argument bundle.
 */
package app.screens

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.datastore.DataStoreUtils
import app.dialog.CheckUpgrade
import app.dialog.KefuBottomDialog
import app.screen.throttledClickable
import app.session.UserSession
import app.theme.buttonShape
import app.theme.primaryButtonColors
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.velbetia.keeper.R
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Tabs of the bottom navigation bar. */
val navItems = listOf(
    TabItem(R.string.app_home, R.mipmap.nav_icon_home_selected, R.mipmap.nav_icon_home_default, true),
    TabItem(R.string.app_cktk, R.mipmap.nav_icon_tk_selected, R.mipmap.nav_icon_tk_default, false),
    TabItem(R.string.app_qzzp, R.mipmap.nav_icon_qz_selected, R.mipmap.nav_icon_qz_default, false),
    TabItem(R.string.app_px, R.mipmap.nav_icon_px_selected, R.mipmap.nav_icon_px_default, false),
    TabItem(R.string.app_mine, R.mipmap.nav_icon_mine_selected, R.mipmap.nav_icon_mine_default, false),
)

/**
 * Reads the selected tab from viewModel.currentState and the current destination from the back
 * stack, and passes the shared remembered state (bottom bar height, current route, transition
 * duration, saveable state holder) down to MainNavHost.
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun MainScaffold(viewModel: MainViewModel = viewModel()) {
    val systemUiController = rememberSystemUiController()
    // This runs once on first composition; the effect below overrides it once a destination is known.
    LaunchedEffect(Unit) { systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false) }
    val saveableStateHolder = rememberSaveableStateHolder()
    val navHost = rememberNavController()
    // Updates whenever the back stack changes, which re-runs the status bar effect and recomposes
    // the bottom bar and floating button.
    val currentDestination = navHost.currentBackStackEntryAsState().value?.destination
    val currentRoute = remember { mutableStateOf("login") }
    val bottomBarHeight = remember { mutableStateOf(0.dp) }
    // Three guide pages; page index 2 is the last, the only one that shows the start button.
    val pagerState = rememberPagerState { 3 }
    // Read once on first composition; it is persisted again when the start button is pressed.
    val startShowed = remember { mutableStateOf(DataStoreUtils.readBoolean("start_showed_v2")) }
    
    // navItems is a shared top-level list whose isSelected flags are changed in place; for index 2
    // only the third tab ends up selected, and an index outside 0..4 leaves none selected.
    LaunchedEffect(viewModel.currentState.selectTabIndex) {
        navItems.forEachIndexed { index, tabItem -> tabItem.isSelected = viewModel.currentState.selectTabIndex == index }
    }
    
    val scope = rememberCoroutineScope()
    // Starts at 0 and is set by the effect below before MainNavHost uses it for transitions.
    val transitionDuration = remember { mutableIntStateOf(0) }
    
    // Re-runs when either key changes: route "main" on tab 1 gives dark icons, "main" on any other
    // tab gives light icons because it is in the list, and a null route becomes "" and gives dark
    // icons.
    LaunchedEffect(currentDestination, viewModel.currentState.selectTabIndex) {
        Log.i("MainScaffold", "MainScaffold: currentDestination ---> ${currentDestination?.route}")
        // Navigation to "search" gets no transition time; every other destination gets 400 ms.
        transitionDuration.intValue = if (currentDestination?.route == "search") 0 else 400
        if (currentDestination?.route == "main" && viewModel.currentState.selectTabIndex == 1) {
            systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
        } else {
            systemUiController.setStatusBarColor(
                Color.Transparent,
                darkIcons = (currentDestination?.route ?: "") !in listOf(
                    "main", "question_wrong_week", "question_summary", "exam_summary", "exam_grade",
                    "job_filter", "job_search", "job_post_detail", "job_company_detail",
                    "job_resume_detail", "integral", "integral_mall", "hospital"
                )
            )
        }
    }
    
    CheckUpgrade(skipIgnoredVersion = true)
    
    // onEvent is not remembered, so each recomposition makes a new lambda, but both Unit-keyed
    // effects below capture the one from first composition, so the instance removed on dispose is
    // the one that was added.
    val onEvent: () -> Unit = {
        scope.launch { navHost.navigateToRoute("login") }
    }
    LaunchedEffect(Unit) {
        // The contains check keeps the same lambda from being registered twice.
        if (!UserSession.listeners.contains(onEvent)) {
            UserSession.listeners.add(onEvent)
        }
    }
    DisposableEffect(Unit) {
        onDispose { UserSession.listeners.remove(onEvent) }
    }
    
    // BottomCenter alignment places the guide's start button near the bottom, 130 dp above the
    // edge.
    Box(contentAlignment = Alignment.BottomCenter) {
        // The content lambda falls back to an empty string when kefu or its value is null.
        KefuBottomDialog({ viewModel.currentState.kefu?.value ?: "" }) { sheetState, _ ->
            Scaffold(
                modifier = Modifier.navigationBarsPadding(),
                bottomBar = { MainBottomBar(currentDestination, viewModel) },
                floatingActionButton = { MainFloatingButton(currentDestination, viewModel, scope, sheetState) },
                floatingActionButtonPosition = FabPosition.End,
            ) { innerPadding ->
                MainNavHost(
                    innerPadding, bottomBarHeight, navHost, currentRoute, transitionDuration,
                    viewModel, saveableStateHolder, systemUiController, scope, sheetState,
                )
            }
        }
        
        // Guide pages, shown until the start button on the last page is pressed
        if (!startShowed.value) {
            // Runs during composition, on every recomposition while the guide is showing.
            systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
            // Declared after the Scaffold in the same Box, so it is drawn on top of it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxSize(),
                userScrollEnabled = true,
            ) { page -> GuidePage(page) }
            if (pagerState.currentPage == 2) {
                // Remembered only inside this branch, so it starts again from 0 each time the last
                // page is reached.
                val lastClickTime = remember { mutableLongStateOf(0L) }
                // Ignores clicks within 400 ms of the last accepted one
                val onStartClick = {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - 400 >= lastClickTime.longValue) {
                        // Saving the flag makes the next launch read true at startup and skip the
                        // guide.
                        DataStoreUtils.saveData(true, "start_showed_v2")
                        startShowed.value = true
                        // Uses the scope remembered by MainScaffold, so the delayed call still
                        // runs after the guide branch leaves composition.
                        scope.launch {
                            delay(100)
                            systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
                        }
                        // Only accepted clicks move the timestamp: with one at 1000 ms, a click at
                        // 1300 is ignored (1300 − 400 < 1000) and one at 1400 is accepted.
                        lastClickTime.longValue = currentTimeMillis
                    }
                }
                Button(
                    onClick = onStartClick,
                    modifier = Modifier.padding(bottom = 130.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = primaryButtonColors(),
                    contentPadding = PaddingValues(35.dp, 10.dp, 35.dp, 10.dp),
                ) { GuideStartLabel() }
            }
        }
    }
}

/** Draggable floating button with a close icon in its top end corner. */
@Composable
fun closeableOverlay(
    visible: Boolean,
    bottomPadding: () -> Dp,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // Offsets add up raw drag deltas in pixels from 0 and are applied through offset, one
    // draggable per axis.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val draggableStateX = rememberDraggableState { delta -> offsetX.floatValue += delta }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val draggableStateY = rememberDraggableState { delta -> offsetY.floatValue += delta }
    
    // The offsets are remembered outside this check, so the dragged position survives while
    // visible is false.
    if (visible) {
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt()) }
                .draggable(draggableStateY, Orientation.Vertical, enabled = true, interactionSource = null)
                .draggable(draggableStateX, Orientation.Horizontal, enabled = true, interactionSource = null),
            contentAlignment = Alignment.TopEnd,
        ) {
            // Same 400 ms throttle as the guide's start button, applied before calling onClick.
            val lastClickTime = remember { mutableLongStateOf(0L) }
            val onButtonClick = {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - 400 >= lastClickTime.longValue) {
                    onClick()
                    lastClickTime.longValue = currentTimeMillis
                }
            }
            // bottomPadding is read at composition, so the button's lower padding follows the
            // caller's current value.
            FloatingActionButton(
                onClick = onButtonClick,
                modifier = Modifier
                    .padding(top = 15.dp, end = 0.dp, bottom = bottomPadding())
                    .size(64.dp),
                shape = CircleShape,
                containerColor = Color.Transparent,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
            ) { FloatingAdContent() }
            // Modifier order matters: the click area is 24 dp, while the inner 5 dp padding leaves
            // a 14 dp clipped circle for the primary-colored background.
            Icon(
                painter = painterResource(id = R.mipmap.btn_close),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 5.dp)
                    .throttledClickable { onClose() }
                    .size(24.dp)
                    .padding(5.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary),
                tint = Color.White,
            )
        }
    }
}

/**
 * Centers the image in the full available size, scaled to fill the width with height in
 * proportion.
 */
@Composable
fun mainIcon(iconRes: Int) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Each item takes an equal share of the row through weight, so five tabs each get a fifth of the
 * width.
 */
@Composable
fun RowScope.navigationItem(item: TabItem, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .weight(1f, true)
            .fillMaxHeight()
            .clickable { onClick() }
            .padding(bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Selection is read from item.isSelected, which MainScaffold sets from the selected tab
        // index; a selected item gets the selected icon and the primary text color, others the
        // default icon and gray text.
        Image(
            painter = painterResource(id = if (item.isSelected) item.iconSelected else item.iconDefault),
            contentDescription = "",
            modifier = Modifier.height(24.dp).wrapContentWidth(),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(Modifier.size(2.dp))
        Text(
            text = stringResource(id = item.titleRes),
            color = if (item.isSelected) MaterialTheme.colorScheme.primary else Color(0xFF666666),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Puts args into the current entry's argument bundle, or into a new bundle when there is no entry
 * or it has no arguments, then navigates to the node matching route.
 */
fun NavController.navigateToRoute(
    route: String,
    args: List<Pair<String, Any>>? = null, options: NavOptions? = null,
) {
    val arguments = currentBackStackEntry?.arguments?.apply {
        // Null args become an empty list, so putAll adds nothing.
        putAll(bundleOf(*((args ?: emptyList()).toTypedArray())))
    } ?: run {
        println("The last argument of NavBackStackEntry is NULL")
        Bundle().apply {
            putAll(bundleOf(*((args ?: emptyList()).toTypedArray())))
        }
    }
    // When no node in the graph matches the route, nothing happens and no error is raised; onEvent
    // above uses this to go to "login".
    graph.findNode(route)?.let {
        navigate(it.id, arguments, options)
    }
}
