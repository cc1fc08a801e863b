/*
 * Composable header row for a lazy message list. The message total sits on the left, and a
 * weighted Spacer pushes a mark-all-read action to the right edge. Both texts read
 * viewModel.getState() during composition, and the action's click goes through UnreadMessageCheck.
 */
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mine.vm.MessageViewModel
import app.theme.headerBackground
import app.theme.textColor

class MessageStickyHeader(
    private val viewModel: MessageViewModel
) {
    @Composable
    operator fun invoke(lazyListItemScope: LazyItemScope) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.headerBackground)
                .padding(horizontal = 16.dp, vertical = 15.dp)
        ) {
            val total = viewModel.getState().totalCount
            // totalCount is inserted as-is inside full-width parentheses, so a count of 3 ends the
            // title with （3）.
            val title = "我的消息（$total）"
            Text(text = title, color = MaterialTheme.colorScheme.textColor, fontSize = 13.sp)
            Spacer(modifier = Modifier.weight(1f))

            // The "read all" action is only offered while something is unread
            val anyUnread = viewModel.getState().msgList.any { !it.isRead }
            // When nothing is unread, the Text stays in the row with an empty label and keeps its
            // clickable modifier; a tap then does nothing, because UnreadMessageCheck checks for
            // unread messages again.
            val actionText = if (anyUnread) "全部已读" else ""
            // remember keyed on viewModel keeps one handler across recompositions and builds a new
            // one only when the view model changes.
            val onReadAll = remember(viewModel) { UnreadMessageCheck(viewModel) }
            Text(
                text = actionText,
                modifier = Modifier.clickable(onClick = onReadAll),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
