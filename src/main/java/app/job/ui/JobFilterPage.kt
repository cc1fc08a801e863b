package app.job.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.base.ViewEvent
import app.job.viewmodel.JobFilterViewModel
import app.screen.Screen
import app.screen.withTopPadding
import app.theme.ConfirmButtonBg
import app.theme.ResetButtonBg
import app.theme.dividerColor
import app.theme.optionText
import app.theme.tabBackground
import app.theme.tabText
import app.theme.titleText
import app.util.statusBarHeight
import com.velbetia.keeper.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun JobFilterPage(navCtrl: NavController, viewModel: JobFilterViewModel = viewModel()) {
    val navEntry = navCtrl.currentBackStackEntryAsState().value
    LaunchedEffect(navEntry) {
        // Arguments are re-read whenever the back stack entry changes; distinctUntilChanged avoids
        // re-applying the same bundle and overwriting choices made on this page.
        snapshotFlow { navEntry?.arguments }
            .distinctUntilChanged()
            .filter {
                // only take arguments while this page is the current destination
                val isFilterPage = navEntry?.destination?.route == "job_filter"
                println("JobFilterPage -> route = ${navEntry?.destination?.route}")
                isFilterPage
            }
            .collectLatest { bundle ->
                bundle?.let {
                    // filterJob defaults to true when the bundle omits it; the string arguments
                    // are null when absent and are copied into the filter as null.
                    val filterJob = it.getBoolean("filterJob", true)
                    val jobType = it.getString("jobType")
                    val routeType = it.getString("routeType")
                    val shipType = it.getString("shipType")
                    val certLevel = it.getString("certLevel")
                    val specCertType = it.getString("specialCert")
                    // copy keeps the current options and any other fields of the filter, replacing
                    // only the values passed in by navigation.
                    viewModel.filter = viewModel.filter.copy(
                        filterJob = filterJob,
                        jobType = jobType,
                        routeType = routeType,
                        shipType = shipType,
                        certLevel = certLevel,
                        specCertType = specCertType
                    )
                    println("JobFilterPage -> FilterParam: ${viewModel.filter}")
                }
            }
    }

    // The drawable is loaded on every recomposition; it is null-checked below, so a missing
    // resource leaves the app bar with only its transparent container.
    val bg = LocalContext.current.getDrawable(R.mipmap.tab_bg)
    val gridHeight = remember { mutableFloatStateOf(0f) }
    val titleHeight = remember { mutableFloatStateOf(0f) }
    val optionWidth = remember { mutableFloatStateOf(0f) }
    val optionHeight = remember { mutableFloatStateOf(0f) }
    // Saveable so the chosen tab survives configuration changes; the derived selectedIndex
    // overwrites it once the grid reports its scroll position.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val tabListState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    // index of the section title the grid is currently showing; also keeps the selected tab in sync
    val selectedIndex by remember {
        derivedStateOf {
            // The grid emits exactly one item per entry in options, in the same order, so a grid
            // item index is also an index into options.
            var index = gridState.firstVisibleItemIndex
            // A grid index may land on an option rather than a title; walking back to the last
            // earlier entry whose first is 1 maps it to its section title, so the sticky header
            // and tab follow the section being scrolled through. If no title precedes it, index
            // falls back to 0.
            if (viewModel.filter.options[index].first != 1) {
                var titleIndex = 0
                for (i in 0 until index) {
                    if (viewModel.filter.options[i].first == 1) {
                        titleIndex = i
                    }
                }
                index = titleIndex
            }
            // Counting titles up to and including index turns a grid position into a tab position.
            // Example: titles at 0, 4 and 9 with index 4 gives a count of 2, so tab 1 is selected.
            val titleCount = viewModel.filter.options.subList(0, index + 1).count { it.first == 1 }
            // Writing selectedTab inside the derived block keeps the left tab list in step with
            // grid scrolling without a separate effect; it runs whenever firstVisibleItemIndex
            // changes the derived result.
            selectedTab.intValue = titleCount - 1
            index
        }
    }
    val scope = rememberCoroutineScope()

    Screen(
        title = "JobFilterPage",
        viewModel = viewModel,
        onEvent = {
            if (it is ViewEvent.NavigateBack) {
                // Back navigation from a view event only pops; it does not call confirm, so
                // unconfirmed selections are not applied.
                navCtrl.popBackStack()
            }
        },
        topBar = {
            TopAppBar(
                title = { Text(text = "筛选") },
                modifier = Modifier
                    .drawBehind {
                        bg?.let {
                            // Bounds must be set before draw, otherwise the drawable paints at its
                            // own intrinsic size instead of filling the app bar.
                            it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                            it.draw(drawContext.canvas.nativeCanvas)
                        }
                    }
                    .height(with(LocalDensity.current) { statusBarHeight.toDp() } + 56.dp)
                    .statusBarsPadding(),
                navigationIcon = {
                    IconButton(onClick = { navCtrl.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White
                )
            )
        }
    ) {
        Column(
            modifier = Modifier
                .withTopPadding()
                .fillMaxWidth()
        ) {
            // weight lets the tab list and grid take all height left after the divider and the
            // fixed 54 dp button bar.
            Row(modifier = Modifier.weight(1f)) {
                /** 分类*/
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.tabBackground),
                    state = tabListState
                ) {
                    // withIndex is taken before filtering so each tab keeps the grid index of its
                    // title, which is what onToggle scrolls to.
                    val titles = viewModel.filter.options.withIndex().filter { it.value.first == 1 }
                    itemsIndexed(titles) { tab, title ->
                        FilterToggleRow(
                            enabled = selectedTab.intValue == tab,
                            text = title.value.second,
                            onToggle = { scope.launch { gridState.scrollToItem(title.index) } }
                        )
                    }
                }
                /** 详细*/
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth(1f)
                        .fillMaxSize()
                ) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .wrapContentHeight()
                            .onGloballyPositioned { gridHeight.floatValue = it.size.height.toFloat() },
                        state = gridState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        viewModel.filter.options.forEach { option ->
                            if (option.first == 1) {
                                // Titles span the full row so each section starts on its own line;
                                // options fill the two fixed columns.
                                item(span = { GridItemSpan(maxLineSpan) }) {
                                    FilterCaption(
                                        modifier = Modifier.onGloballyPositioned {
                                            titleHeight.floatValue = it.size.height.toFloat()
                                        },
                                        text = option.second
                                    )
                                }
                            } else {
                                item {
                                    FilterOptionButton(
                                        modifier = Modifier.onGloballyPositioned {
                                            optionWidth.floatValue = it.size.width.toFloat()
                                            optionHeight.floatValue = it.size.height.toFloat()
                                        },
                                        text = option.second,
                                        selected = viewModel.isSelected(option),
                                        onClick = { viewModel.select(option) }
                                    )
                                }
                            }
                        }
                    }
                    // Drawn after the grid inside the same Box, so it sits on top of the grid's
                    // upper edge and acts as a pinned header showing the current section's title.
                    FilterSectionTitle(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth(),
                        text = viewModel.filter.options[selectedIndex].second
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .shadow(elevation = 5.dp, clip = true)
                    .fillMaxWidth(),
                thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.dividerColor
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(MaterialTheme.colorScheme.background),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                /** 重置*/
                Button(
                    onClick = { viewModel.reset() },
                    modifier = Modifier.size(70.dp, 40.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = ResetButtonBg)
                ) {
                    Text(text = "重置")
                }
                Spacer(modifier = Modifier.width(16.dp))
                /** 确认*/
                Button(
                    onClick = {
                        viewModel.confirm()
                        navCtrl.popBackStack()
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = ConfirmButtonBg)
                ) {
                    Text(text = "确认")
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

}


@Composable
fun FilterOptionButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val bg = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.dividerColor
    Box(
        modifier = modifier
            .height(33.33.dp)
            .fillMaxWidth()
            .background(bg, MaterialTheme.shapes.extraSmall)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.optionText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal)
        )
    }
}

@Composable
fun FilterSectionTitle(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(top = 15.dp, bottom = 5.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.titleText,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun FilterCaption(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier = modifier.padding(top = 5.dp, bottom = 5.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

@Composable
fun FilterToggleRow(
    enabled: Boolean, text: String, onToggle: () -> Unit
) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(if (enabled) Color.White else Color.Transparent)
            .composed {
                // composed gives the click handler its own remembered interaction source; with
                // indication null no ripple is drawn on the tab.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onToggle() }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(48.dp)
                .requiredWidth(4.dp)
                .background(if (enabled) MaterialTheme.colorScheme.primary else Color.Transparent)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tabText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(
                fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}
