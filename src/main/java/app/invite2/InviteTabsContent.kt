/*
 * Draws the two-tab records block: a segmented tab row, a right-aligned points total for the page
 * in view, and a horizontal pager whose pages each hold a refreshable lazy list. Tapping a tab
 * scrolls the pager through TabSelectListener, and swiping moves the tab highlight through
 * selectedTab, so both rest on one PagerState. Each page reads inviteRecords for page 0 and
 * consumeRecords otherwise. Registered-friend rows come from the private InviteRecordRow, a
 * three-cell row followed by a divider.
 */
package app.invite2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.invite.RecordsViewModel
import app.screen.SegmentedTabs
import app.settings.PwdDivider
import app.theme.blackFont
import app.theme.grayBackground
import app.theme.noteText
import com.velbetia.keeper.api.bean.point.PointRecord
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.screen.swipeRefresh
import app.theme.textPrimary
import app.theme.textSecondary
import kotlinx.coroutines.flow.distinctUntilChanged

/** 选项卡、总计和分页的记录列表 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InviteTabsContent(pagerState: PagerState, selectedTab: State<Int>, viewModel: RecordsViewModel, scope: CoroutineScope) {
  Column(modifier = Modifier.padding(11.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    // The titles are in page order: index 0 matches inviteRecords and index 1 matches
    // consumeRecords.
    val tabs: List<String> = listOf("注册好友", "消费好友")

    // 选项卡选择行
    val selectedTabProvider = remember { SelectedTabProvider(selectedTab) }
    // indexState reads the value through the remembered SelectedTabProvider, so the tab row always
    // sees the pager's current page.
    SegmentedTabs(
      modifier = Modifier.height(30.dp).wrapContentWidth(),
      titles = tabs,
      indexState = { selectedTabProvider().value },
      onSelect = TabSelectListener(pagerState, scope)
    )

    // 获取当前页面对应的列表数据
    val currentList: List<PointRecord>? = if (pagerState.currentPage == 0) viewModel.state.inviteRecords else viewModel.state.consumeRecords
    // A null inOutPoint counts as 0, and a null list gives a total of 0. For example, points of
    // 10, null and 5 show 总计：15分.
    val currentTotal: Int = currentList?.sumOf { it.inOutPoint ?: 0 } ?: 0

    Text(
      text = "总计：${currentTotal}分",
      modifier = Modifier.padding(top = 10.dp, bottom = 5.dp).fillMaxWidth(),
      color = MaterialTheme.colorScheme.blackFont,
      fontSize = 12.5.sp,
      textAlign = TextAlign.End
    )
    PwdDivider()

    // 各页的邀请记录列表
    HorizontalPager(state = pagerState, key = { UnboxInt(it) }) { page ->
      val records: List<PointRecord>? = if (page == 0) viewModel.state.inviteRecords else viewModel.state.consumeRecords
      // 下拉刷新与加载更多（InvitePagerContent）：注册好友由 RefreshAction、消费好友由 ReloadAction 重新加载。
      // 每页记录一次取全（pageSize 500），所以滑到底部的加载更多也是重新加载本页。
      val reload: () -> Unit = remember(viewModel, page) { if (page == 0) RefreshAction(viewModel) else ReloadAction(viewModel) }
      // Each page creates its own list state inside the page lambda, so scroll position and end
      // detection are kept per page.
      val listState = rememberLazyListState()
      // This is true only when the list has moved away from the top and cannot scroll further
      // down. A list short enough to need no scrolling never counts as at the end.
      val atEnd = remember(listState) { derivedStateOf { listState.canScrollBackward && !listState.canScrollForward } }
      // distinctUntilChanged fires reload once for each arrival at the bottom, not on every frame
      // spent there. It fires again only after the list leaves the end and comes back.
      LaunchedEffect(atEnd) { snapshotFlow { atEnd.value }.distinctUntilChanged().collect { if (it) reload() } }
      // The refreshing flag is read from the state field for this page, so each page shows its own
      // spinner.
      swipeRefresh(
        isRefreshing = { if (page == 0) viewModel.state.refreshingInvites else viewModel.state.refreshingConsumes },
        onRefresh = reload,
      ) {
        LazyColumn(modifier = Modifier.background(Color.White).fillMaxSize(), state = listState) {
          // 表头：注册好友三列，消费好友两列
          item(content = if (page == 0) topBarComposable else stickyHeaderComposable)
          // A null or empty list shows one placeholder item under the header instead of rows.
          if (records.isNullOrEmpty()) {
            item(content = listItemComposable)
          } else {
            // Rows are keyed by record id, so ids must be unique within a page. Every row shares
            // one content type.
            items(records.size, key = { PointRecordIdMapper(records[it]) }, contentType = { InvitedStatusMapper(records[it]) }) { index ->
              if (page == 0) InviteRecordRow(records[index]) else PointRecordItems(records, index)
            }
          }
        }
      }
    }
  }
}

/** 注册好友的一行：好友昵称、注册日期和获得积分，下接分隔线（PointRecordItem） */
@Composable
private fun InviteRecordRow(record: PointRecord) {
  // Each of the three cells has weight 1, so nickname, date and points split the 38dp row into
  // equal thirds.
  Row(
    modifier = Modifier.fillMaxWidth().height(38.dp),
    horizontalArrangement = Arrangement.SpaceAround,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The date keeps only the text before the first T, so a yyyy-MM-ddTHH:mm:ss timestamp shows as
    // yyyy-MM-dd, and a null time shows as empty text. Points get a plus sign, so 20 shows as +20.
    listOf(record.downUserNickname.toString(), record.downUserRegisterTime?.substringBefore("T") ?: "", "+${record.inOutPoint}").forEachIndexed { i, text ->
      Text(
        text = text,
        modifier = Modifier.weight(1f),
        // 昵称用主文字色，日期用次文字色，积分用主题色
        color = when (i) {
          // The colour is chosen by position in the list above, so reordering that list also
          // reorders the colours.
          1 -> MaterialTheme.colorScheme.textSecondary
          2 -> MaterialTheme.colorScheme.primary
          else -> MaterialTheme.colorScheme.textPrimary
        },
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
      )
    }
  }
  PwdDivider()
}
