/*
 * Builds the job search screen: a top bar drawn over a bitmap background, a search field, a row of
 * four filter tabs, and a paged list of positions with a dimming filter panel laid over the list.
 * All data comes from JobSearchViewModel's ui state. The page reads keyword, positionList,
 * isLoadMore and page from that state and asks for pages through loadPositionList. headerAlpha
 * holds the index of the open filter tab, or -1 when none is open, and the tab row, the overlay
 * and the filter panel all share it. Launch, search-icon taps and filter picks reload page 1 and
 * scroll back to the top through resetAndLoad, while reaching the list's last item asks for the
 * following page.
 */
package app.job.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.screen.Screen
import androidx.compose.foundation.layout.navigationBarsPadding
import app.screen.throttledClickable
import com.velbetia.keeper.R
import app.dialog.topBarPadding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.theme.primaryText
import app.theme.searchBackground
import app.theme.searchBorder
import app.theme.searchShape
import app.theme.secondaryText
import app.job.viewmodel.JobSearchViewModel

/**
 * Lint's warning about Context.getDrawable is suppressed. The background drawable is looked up
 * from the context each time this composable runs and is passed on as nullable to the top bar,
 * which draws nothing when it is null.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun JobSearchPage(
    navCtrl: NavController,
    viewModel: JobSearchViewModel = viewModel<JobSearchViewModel>()
) {
    val app = LocalContext.current
    val bg = app.getDrawable(R.mipmap.tab_bg)
    val scope = rememberCoroutineScope()
    // Index of the open filter tab, 0 to 3, or -1 when none is open. The tab row toggles it, and
    // the overlay and the filter panel reset it to -1.
    val headerAlpha = remember { mutableIntStateOf(-1) }
    val headerColor = remember {
        derivedStateOf {
            // Any open tab gives the overlay a 0.25 black dim. With none open the value is 0,
            // which also shrinks the overlay to zero size below.
            if (headerAlpha.intValue > -1) 0.25f else 0f
        }
    }
    // The list, the end-of-list check and resetAndLoad all share this state; resetAndLoad uses it
    // to jump back to item 0.
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // true once the last visible item reaches the end of the list
    val isLastPage = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val total = layoutInfo.totalItemsCount
            // The check holds once the last visible index reaches total minus one. With 10 items,
            // index 9 gives 10 > 9 (true) and index 8 gives 9 > 9 (false). With no items and
            // nothing visible it gives 0 + 1 > -1, so an empty list also counts as the end.
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisible?.index ?: 0) + 1 > total - 1
        }
    }

    // The key is the remembered State object, which stays the same, so one collector runs for the
    // page's lifetime. Because of distinctUntilChanged, a load fires only when the flag turns
    // true, not again while the user stays at the bottom, so the flag must fall back to false
    // before another page can be asked for.
    LaunchedEffect(isLastPage) {
        snapshotFlow { isLastPage.value }.distinctUntilChanged().collect { flag ->
            println("onLoadMore ===> $flag")
            if (flag) {
                // The next page is derived from the page the view model last recorded, so repeated
                // triggers depend on the page of the state advancing after each load.
                val nextPage = viewModel.getUiState().page + 1
                viewModel.loadPositionList(nextPage)
            }
        }
    }

    // Screen receives resetAndLoad as onLaunch, and the top bar and the search layout are stacked
    // in a column inside it.
    Screen(
        screenName = "JobSearchPage",
        viewModel = viewModel,
        onLaunch = { resetAndLoad(viewModel, scope, listState) }
    ) {
        Column {
            SearchPageContent(navCtrl = navCtrl, bg = bg)
            SearchPageLayout(
                navCtrl = navCtrl,
                viewModel = viewModel,
                alpha = headerAlpha,
                headerColor = headerColor,
                listState = listState,
                keyboardController = keyboardController,
                scope = scope
            )
        }
    }
}

fun resetAndLoad(viewModel: JobSearchViewModel, coroutineScope: CoroutineScope, listController: LazyListState) {
    // Page 1 is requested first, then the scroll is launched because scrollToItem suspends. It is
    // not awaited, so the load and the jump to the top run independently of each other.
    viewModel.loadPositionList(1)
    coroutineScope.launch {
        listController.scrollToItem(0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchPageContent(navCtrl: NavController, bg: Drawable?) {
    // The bar's container is transparent so the drawable painted in drawBehind shows through. The
    // drawable's bounds are reset to the current draw size on every draw. The height is
    // topBarPadding converted from pixels to dp, plus 56dp.
    TopAppBar(
        title = {},
        modifier = Modifier
            .drawBehind {
                bg?.let {
                    it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    drawIntoCanvas { canvas -> it.draw(canvas.nativeCanvas) }
                }
            }
            .height(with(LocalDensity.current) { topBarPadding.toDp() } + 56.dp)
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { navCtrl.popBackStack() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White
        )
    )
}

@Composable
private fun SearchPageLayout(
    navCtrl: NavController,
    viewModel: JobSearchViewModel,
    alpha: MutableIntState,
    headerColor: State<Float>,
    listState: LazyListState,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope
) {
    Column(modifier = Modifier.navigationBarsPadding().fillMaxSize()) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .padding(top = 11.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .background(MaterialTheme.colorScheme.searchBackground, MaterialTheme.shapes.searchShape)
                    .border(1.dp, MaterialTheme.colorScheme.searchBorder, CircleShape)
                    .height(33.dp)
                    .padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field shows the view model's keyword, with null shown as empty, and every
                // edit goes through SearchTextLimiter. The keyboard's Search action hides the
                // keyboard and asks for page 1, but unlike the search icon it leaves the scroll
                // position where it was.
                BasicTextField(
                    value = viewModel.getUiState().keyword ?: "",
                    onValueChange = SearchTextLimiter(viewModel),
                    modifier = Modifier.weight(1f),
                    enabled = true,
                    textStyle = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.primaryText),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        keyboardController?.hide()
                        viewModel.loadPositionList(1)
                    }),
                    singleLine = true,
                    maxLines = 1,
                    visualTransformation = VisualTransformation.None,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                    }
                )
                // The clear icon shows while the field holds text; a tap empties the keyword.
                if (!viewModel.getUiState().keyword.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_del),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .size(16.dp)
                            .clickable {
                                // Only the keyword in the ui state is cleared here. No load is
                                // started, so the list keeps showing the last results until the
                                // next search.
                                viewModel.uiState.value = viewModel.getUiState().copy(keyword = "")
                            }
                    )
                }
                Icon(
                    painter = painterResource(R.mipmap.tab_icon_search),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp).throttledClickable {
                        // The search icon goes through throttledClickable and resetAndLoad, so
                        // besides reloading page 1 it also scrolls the list back to the top.
                        keyboardController?.hide()
                        resetAndLoad(viewModel, scope, listState)
                    },
                    tint = MaterialTheme.colorScheme.secondaryText
                )
            }
        }
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The four titles are fixed. Each title's position in this list is the index stored in
            // the shared tab state and later passed to FilterOptions as tab.
            listOf("职位", "航线", "船型", "等级").forEachIndexed { index, title ->
                Row(
                    modifier = Modifier.clickable {
                        keyboardController?.hide()
                        // Tapping the open tab closes it, and tapping any other tab switches to
                        // that one. With tab 2 open, tapping 2 sets -1 and tapping 1 sets 1.
                        alpha.intValue = if (alpha.intValue == index) -1 else index
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = title, color = MaterialTheme.colorScheme.secondaryText, fontSize = 13.sp)
                    Image(
                        painter = painterResource(R.mipmap.ic_option_down_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(13.5.dp)
                    )
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // With no positions the list shows the empty placeholder; the footer always comes
                // last.
                if (viewModel.getUiState().positionList.isEmpty()) {
                    item { ComposeLambdas.EmptyPlaceholderItem()(this) }
                }
                items(viewModel.getUiState().positionList) { item ->
                    PositionCard(item, onClick = JobDetailNavigator(navCtrl))
                }
                // The footer is driven by isLoadMore from the ui state and is added after the
                // placeholder or the position cards.
                addLoadMoreItem(viewModel.getUiState().isLoadMore)
            }
            // The overlay sits over the list in the same Box. At size fraction 0 it takes no
            // space, so while no tab is open it neither dims the list nor catches taps on it. With
            // a tab open it fills the area, dims it, and a tap on it sets the tab state back to
            // -1.
            Column(
                modifier = Modifier
                    .fillMaxSize(if (headerColor.value > 0f) 1f else 0f)
                    .background(Color.Black.copy(alpha = headerColor.value))
                    .throttledClickable { alpha.intValue = -1 }
            ) {
                // The panel expands while a tab index is held and shrinks when the state returns
                // to -1.
                AnimatedVisibility(
                    visible = alpha.intValue > -1,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    // Picking an option first closes the panel, then reloads page 1 and scrolls
                    // the list to the top.
                    FilterOptions(
                        tab = alpha.intValue,
                        viewModel = viewModel,
                        onSelected = {
                            alpha.intValue = -1
                            resetAndLoad(viewModel, scope, listState)
                        }
                    )
                }
            }
        }
    }
}
