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
import app.settings.PwdPage
import app.theme.blackFont
import app.theme.grayBackground
import app.theme.noteText
import com.velbetia.keeper.api.bean.point.PointRecord
import kotlinx.coroutines.CoroutineScope

/** 选项卡、总计和分页的记录列表 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InviteTabsContent(pagerState: PagerState, selectedTab: State<Int>, viewModel: RecordsViewModel, scope: CoroutineScope) {
  Column(modifier = Modifier.padding(11.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    val tabs: List<String> = listOf("注册好友", "消费好友")

    // 选项卡选择行
    SegmentedTabs(
      modifier = Modifier.height(30.dp).wrapContentWidth(),
      titles = tabs,
      indexState = remember { SelectedTabProvider(selectedTab) },
      onSelect = TabSelectListener(pagerState, scope)
    )

    // 获取当前页面对应的列表数据
    val currentList: List<PointRecord>? = if (pagerState.currentPage == 0) viewModel.state.registeredRecords else viewModel.state.consumedRecords
    // A null list or a null point value counts as 0, so an empty tab shows a total of 0.
    val currentTotal: Int = currentList?.sumOf { it.inOutPoint ?: 0 } ?: 0

    Text(
      text = "总计：${currentTotal}分",
      modifier = Modifier.padding(top = 10.dp, bottom = 5.dp).fillMaxWidth(),
      color = MaterialTheme.colorScheme.blackFont,
      fontSize = 12.5.sp,
      textAlign = TextAlign.End
    )
    PwdPage()

    // 各页的邀请记录列表
    HorizontalPager(state = pagerState, key = UnboxInt) { page ->
      val records: List<PointRecord>? = if (page == 0) viewModel.state.registeredRecords else viewModel.state.consumedRecords
      // A null list and an empty list both show the empty view.
      if (records.isNullOrEmpty()) {
        EmptyRecordView()
      } else {
        LazyColumn {
          // Keying rows by record id keeps each row's state with its record when the list changes;
          // every row shares one content type.
          items(records, key = PointRecordIdMapper, contentType = InvitedStatusMapper) { record ->
            Text(text = "${record.inOutPoint ?: 0}")
          }
        }
      }
    }
  }
}
