package app.hospital

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.hospital.physical.HospitalViewModel2
import app.hospital.physical.SelectOptionByGroupAction
import app.theme.chipColor
import app.theme.pageBackground
import app.theme.sidebarColor
import app.theme.textColor
import app.screen.swipeRefresh

/**
 * 医院列表
 * @param click 找到了医院，点击
 * @param viewModel ViewModel 用于第一次获取数据请求
 */
@Composable
fun Hospital(
    click: (HospitalInfo) -> Unit,
    viewModel: HospitalViewModel2 = viewModel()
) {
    // Runs once per entry into composition, because the key is Unit. The isInit check keeps a
    // return to this screen from reloading the area options and the hospital list. The flag is
    // cleared only after both loads have been started.
    LaunchedEffect(Unit) {
        viewModel.run {
            if (viewState.isInit) {
                launch(SelectOptionByGroupAction(this, null))
                loadHospitalList()
                // Clearing isInit writes back into the same state holder. Later recompositions and
                // re-entries skip the first-load branch.
                state.value = viewState.copy(isInit = false)
            }
        }
    }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The sidebar takes 24% of the width. The right column fills the rest of the width left in the
    // Row.
    Row(Modifier.fillMaxWidth()) {
        //左侧行政区选择
        Column(
            modifier = Modifier
                .fillMaxWidth(0.24f)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.sidebarColor)
                .verticalScroll(rememberScrollState(), true)
        ) {
            // Each entry's key is compared with aId to mark one area as selected. If no key
            // matches, no chip is highlighted.
            viewModel.viewState.areaList
                .forEachIndexed { _, physicalOptionItem ->
                    val choose = physicalOptionItem.key == viewModel.viewState.aId
                    FilterChip(
                        choose, physicalOptionItem.value
                    ) {
                        // The area id is stored before the reload, so the request uses the newly
                        // chosen area. Tapping the area that is already selected still reloads and
                        // scrolls back to the top.
                        viewModel
                            .state
                            .value = viewModel.viewState.copy(
                            aId = physicalOptionItem.key
                        )
                        // The list is scrolled back to item 0, so the user does not land partway
                        // through results from another filter.
                        refreshList(viewModel, scope, listState)
                    }
                }
        }
        Column(
            Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.pageBackground)
        ) {
            //医院状态选择行
            Row(
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 3.5.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The position of each title is the supportType value it sends. Index 0 "全部" sends
                // null, and indexes 1 and 2 send 1 and 2. Reordering this list changes which
                // filter is requested.
                arrayListOf(
                    "全部", "两年健康证", "一检两证"
                ).forEachIndexed { index, title ->
                    val chose = when (viewModel.viewState.supportType) {
                        // This is the reverse of the click mapping. A null type, or any value
                        // other than 1 or 2, highlights "全部".
                        1 -> index == 1
                        2 -> index == 2
                        else -> index == 0
                    }

                    Text(
                        text = title,
                        modifier = Modifier
                            .background(
                                if (chose) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.chipColor
                                },
                                RoundedCornerShape(3.dp)
                            )
                            .border(
                                1.dp,
                                if (chose) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    // This is the border for unselected chips. The selected chip
                                    // uses primary for both its fill and its border, so it shows
                                    // no visible outline.
                                    Color(0xFFDDDDDD)
                                },
                                RoundedCornerShape(3.dp)
                            )
                            .padding(horizontal = 9.dp, vertical = 3.dp)
                            .wrapContentHeight()
                            .clickable {
                                // The filter is written into the state before refreshList is
                                // called. This lets loadHospitalList read the new supportType.
                                viewModel
                                    .state
                                    .value = viewModel.viewState.copy(
                                    supportType = if (index == 0) null else index
                                )
                                refreshList(viewModel, scope, listState)
                            },
                        color = if (chose) {
                            MaterialTheme.colorScheme.onPrimary
                        } else {
                            MaterialTheme.colorScheme.textColor
                        },
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // refreshing is always false here, so the refresh indicator never shows as running.
            // Pulling only sets isRefreshing in the state and then reloads.
            swipeRefresh(
                isRefreshing = { false },
                onRefresh = {
                    viewModel
                        .state
                        .value = viewModel
                        .viewState
                        .copy(isRefreshing = true)
                    refreshList(viewModel, scope, listState)
                }
            ) {
                LazyColumn(Modifier.fillMaxSize(), state = listState) {
                    // Items are read from the current viewState on each recomposition. The list
                    // shows whatever loadHospitalList last stored.
                    items(viewModel.viewState.hospitalList) { info ->
                        HospitalItem(info) { click(info) }
                    }
                }
            }
        }
    }
}

/**
 * 行政区选择按钮
 * @param chose 是否选中
 * @param title 文本内容
 * @param onCLick 点击
 */
@Composable
fun ColumnScope.FilterChip(
    chose: Boolean,
    title: String,
    onCLick: () -> Unit,
) {
    // The selected row gets a white background, which sets it apart from the sidebar color.
    // Unselected rows let the sidebar show through.
    val backgroundColor = if (chose) {
        Color.White
    } else {
        Color.Transparent
    }
    Row(
        Modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable { onCLick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        //选中标记
        Spacer(
            Modifier
                .height(48.dp)
                .width(4.dp)
                .background(
                    if (chose) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        Color.Transparent
                    }
                )
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp),
            color = if (chose) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.textColor
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * 医院列表item内容
 * @param it 医院数据
 * @param onClick 点击
 */
@Composable
fun HospitalItem(
    it: HospitalInfo,
    onClick: () -> Unit
) = ListItem(
    headlineContent = {
        //医院
        HospitalTitle(it)
    },
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(Color.White)
        .clickable { onClick() },
    overlineContent = {
        //地址
        HospitalAddressText(it)
    },
    supportingContent = {
        //支持类型
        SupportTypeText(it)
    },
    leadingContent = {
        HospitalIconImage(it)
    },
    colors = ListItemDefaults.colors(containerColor = Color.Transparent)
)

/**
 * 重新请求医院列表，并重置列表位置
 */
fun refreshList(
    viewModel: HospitalViewModel2,
    scope: CoroutineScope,
    listState: LazyListState
) {
    // The load is started first, and the scroll is then launched on the composition scope. The two
    // do not wait for each other, so the scroll can happen before the new list arrives.
    viewModel.loadHospitalList()
    // scrollToItem is a suspend call, so it needs a coroutine. The scope from
    // rememberCoroutineScope is cancelled when this screen leaves composition.
    scope.launch {
        listState.scrollToItem(0)
    }
}
