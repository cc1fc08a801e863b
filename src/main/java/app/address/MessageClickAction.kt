/*
 * Click handler for a message: it logs the click and, for unread messages only, launches
 * ReadMessage on the view model with the message id.
 */
package app.address

import com.velbetia.keeper.api.bean.msg.MsgInfo
import app.mine.vm.MessageViewModel
import app.mine.vm.ReadMessage

class MessageClickAction(
    private val info: MsgInfo,
    private val viewModel: MessageViewModel
) : Function0<Unit> {
    override fun invoke() {
        println("clicked------>")
        // Messages already marked read skip the launch entirely.
        if (!info.isRead) {
            viewModel.launch { ReadMessage(viewModel, info.id)() }
        }
    }
}
