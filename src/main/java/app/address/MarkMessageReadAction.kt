/*
 * Click callback that marks one message read through the MessageViewModel and does nothing if the
 * message is already read.
 */
package app.address

import app.mine.vm.MessageViewModel
import app.mine.vm.ReadMessage
import com.velbetia.keeper.api.bean.msg.MsgInfo
import kotlin.jvm.internal.Lambda

class MarkMessageReadAction(
    private val message: MsgInfo,
    private val viewModel: MessageViewModel
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (!message.isRead) {
            val id = message.id
            // Only the id is captured, and the ReadMessage call is handed to the view model's
            // launch rather than run inline.
            viewModel.launch { ReadMessage(viewModel, id)() }
        }
    }
}
