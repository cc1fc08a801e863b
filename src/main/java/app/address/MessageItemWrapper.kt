package app.address

import androidx.compose.runtime.Composable
import app.mine.vm.MessageViewModel
import com.velbetia.keeper.api.bean.msg.MsgInfo

/**
 * Captures a message and its view model so MessageItemContent can be emitted later without a
 * lambda.
 */
class MessageItemWrapper(
    private val msgInfo: MsgInfo,
    private  val onItemClick: MessageViewModel
) {
    @Composable
    operator fun invoke() {
        MessageItemContent(msgInfo, onItemClick)()
    }
}
