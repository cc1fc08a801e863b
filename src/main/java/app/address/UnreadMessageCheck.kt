package app.address

import app.mine.vm.MessageViewModel
import app.mine.vm.ReadAllMessages

/**
 * Runs as the click action of the "read all" text in the message header, which rebuilds it only
 * when the view model instance changes.
 */
class UnreadMessageCheck(
    private val viewModel: MessageViewModel
) : Function0<Unit> {
    override fun invoke() {
        val state = viewModel.getState()
        val list = state.msgList
        // Only mark everything as read when at least one message is still unread
        val hasUnread = list.any { !it.isRead }
        // Skipping the launch when nothing is unread avoids a read-all task for a list that is
        // already fully read.
        if (hasUnread) {
            viewModel.launch { ReadAllMessages(viewModel)() }
        }
    }
}
