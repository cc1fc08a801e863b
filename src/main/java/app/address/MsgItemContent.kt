/*
 * Draws the message at the given index. The index must be within messages, or the list lookup
 * throws.
 */
package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.msg.MsgInfo

/**
 * LazyColumn items 内容 Lambda - 消息项
 */
class MsgItemContent(
    private val messages: List<MsgInfo>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val msg = messages[index]
        MessageItem_local(msg)
    }
}
