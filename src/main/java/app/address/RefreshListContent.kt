/*
 * Draws a box's content as a lazy column of the view model's messages, sharing the given list
 * state: a header item, one item per message, then a footer keyed "loadMore". Message items take
 * their keys and content types from ListItemMapper2 wrapped around the same list, so keys, types
 * and rows always refer to one snapshot of msgList.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mine.vm.MessageViewModel

class RefreshListContent(
    private val refreshState: LazyListState,
    private val viewModel: MessageViewModel,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun `invoke`(boxScope: BoxScope) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = refreshState,
            contentPadding = PaddingValues(horizontal = 0.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item { MessageStickyHeader(viewModel)(this) }
            val msgList = viewModel.getState().msgList
            val size2 = msgList.size
            val key3 = ListItemMapper2(msgList, MsgIdMapper)
            val mappedFn = ListItemMapper2(msgList, MsgInfoLabelMapper)
            // key3(it)!! throws if the mapper returns null for a message, and keys must be unique
            // across all items, including the footer's "loadMore".
            items(size2, key = { key3(it)!! }, contentType = mappedFn) { MessageItemWrapper(msgList[it], viewModel)() }
            // More remain while fewer messages are loaded than the total the server counts.
            val hasMore = msgList.size < viewModel.getState().totalCount
            item(key = "loadMore") { LoadMoreFooter(hasMore)(this) }
        }
    }
}
