/*
 * Shows a paged, filterable list of physical examination entries backed by PhysicalViewModel,
 * along with a reusable grid filter panel. Physical loads the filter options and page 1 once,
 * while the view model's state still reports isInit. After that it requests the next page each
 * time the list's last item becomes visible, and it reloads page 1 on swipe refresh. A three-tab
 * header writes selectedIdx, which drives both a dimming overlay and the animated panel from
 * AnimatedOptionSection. FilterBar keeps its own pending choice and reports it through onSelect
 * only when the second button is pressed.
 */
package app.hospital

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.hospital.physical.PhysicalViewModel
import app.screen.swipeRefresh
import app.screen.throttledClickable
import app.theme.textColor
import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import kotlinx.coroutines.flow.distinctUntilChanged
import com.velbetia.keeper.R

// 回调点击体检项
@Composable
fun Physical(click: (PhysicalInfo) -> Unit, viewModel: PhysicalViewModel = viewModel()) {

    // Read here in composable scope so it can be handed to PhysicalListBuilder, which runs inside
    // the LazyColumn content.
    val context = LocalContext.current

    val listState = rememberLazyListState()

    // -1 means no filter tab is open; 0 to 2 index into optionItems in the header row.
    val selectedIdx = remember { mutableIntStateOf(-1) }

    // Alpha for the overlay: 0.25 dims the list while any tab is open, and 0 leaves it clear.
    val mask = remember {
        derivedStateOf {
            if (selectedIdx.intValue > -1) 0.25f else 0f
        }
    }

    /**
     * 检查完成判断是否下拉到了最底部
     */
    val isToEnd = remember {
        derivedStateOf {
            val total = listState.layoutInfo.totalItemsCount
            // lastVisible is the one-based position of the last visible row. With 20 items, index
            // 19 visible gives 20 > 19, true; index 18 gives 19 > 19, false. An empty list stays
            // false because total must be above 0.
            val lastVisible = (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            total > 0 && lastVisible > total - 1
        }
    }

    LaunchedEffect(Unit) {

        // The isInit guard keeps a return to composition from repeating the first load; the flag
        // is cleared after both requests are issued.
        if (viewModel.state.value.isInit) {
            viewModel.loadSelectOptionByGroup()
            // 加载默认体检列表
            viewModel.loadPhysicalExaminationList(1)
            viewModel.state.value = viewModel.state.value.copy(isInit = false)
        }
    }

    LaunchedEffect(isToEnd) {
        // distinctUntilChanged makes a page request fire only on a false-to-true change. Staying
        // at the bottom asks for nothing more until new rows push the last item out of view and
        // the user scrolls down again.
        snapshotFlow { isToEnd.value }.distinctUntilChanged().collect { isLoadMore ->
            println("onLoadMore ===> $isLoadMore")
            if (isLoadMore) {
                // pageNum is read when the trigger fires, so the request is always one past the
                // page the state currently holds.
                viewModel.loadPhysicalExaminationList(viewModel.state.value.pageNum + 1)
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val optionItems = listOf("适用职位", "体检分类", "所在地区")
            optionItems.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier.clickable {
                        // 再次点击收起已展开的筛选项
                        selectedIdx.intValue = if (selectedIdx.intValue == -1) index else -1
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = option, fontSize = 13.sp, color = MaterialTheme.colorScheme.textColor)
                    Image(
                        painter = painterResource(R.mipmap.ic_option_down_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(13.5.dp)
                    )
                }
            }

        }

        // Pull-to-refresh restarts at page 1, the same entry point as the first load.
        swipeRefresh(
            isRefreshing = { viewModel.state.value.isRefreshing },
            onRefresh = { viewModel.loadPhysicalExaminationList(1) }
        ) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(11.5.dp)
            ) {
                // The builder's result is invoked at once inside the LazyColumn content, so its
                // items join this list.
                PhysicalListBuilder(viewModel, click, context)()
            }

            // 遮罩层，仅在展开筛选项时铺满
            Column(
                modifier = Modifier
                    .fillMaxSize(if (mask.value > 0f) 1f else 0f)
                    .background(Color.Black.copy(alpha = mask.value))
                    .throttledClickable { selectedIdx.intValue = -1 }
            ) {
                // The overlay is sized to zero while closed, so it never covers the list. While
                // open, a tap on the dimmed area sets selectedIdx back to -1, which also shrinks
                // this panel away.
                AnimatedVisibility(
                    visible = selectedIdx.intValue > -1,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    // Gets the shared selectedIdx state, so choices made in the panel can close it
                    // by writing -1.
                    AnimatedOptionSection(selectedIdx, viewModel)
                }
            }
        }
    }
}

// 过滤器
@Composable
fun FilterBar(
    items: List<String>,
    initial: String,
    columns: Int = 0,
    onClick: () -> Unit,
    onSelect: (String) -> Unit
) {
    val gridState = rememberLazyGridState()

    // Seeded from initial once; because remember has no key, a later change to initial does not
    // reset the pending choice.
    val selected = remember { mutableStateOf(initial) }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth(1f)
            .wrapContentSize()
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(),
            state = gridState,
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Tapping an item only updates the local pending choice; nothing leaves this
            // composable until button B.
            items(items) { item ->
                Text(
                    text = item,
                    modifier = Modifier.clickable { selected.value = item }
                )
            }
        }
        Spacer(modifier = Modifier.size(20.dp))
        HorizontalDivider(thickness = 0.5.dp)
        // Two equal-weight buttons: A calls onClick without the choice, and B passes the current
        // pending choice to onSelect.
        Row(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .height(48.dp)
        ) {
            // button A
            TextButton(
                onClick = { onClick() },
                modifier = Modifier.weight(1f)
            ) {
                Text(text = "")
            }

            // button B
            TextButton(
                onClick = { onSelect(selected.value) },
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                Text(text = "")
            }
        }
    }
}
