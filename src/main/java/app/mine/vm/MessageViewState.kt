/*
 * Holds paging flags, counters and the shown messages for the message screen; it defaults to page
 * 1 with 200 items per page.
 */
package app.mine.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.velbetia.keeper.api.bean.msg.MsgInfo

data class MessageViewState(
    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false,
    val pageNum: Int = 1,
    val pageSize: Int = 200,
    val totalCount: Int = 0,
    val msgList: SnapshotStateList<MsgInfo> = mutableStateListOf(),
)
