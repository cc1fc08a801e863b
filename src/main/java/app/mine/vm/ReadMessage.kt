/*
 * Marks one message, chosen by messageId, as read. invoke runs ReadMessageCall on the IO
 * dispatcher, then hands handleResponse the response with a ReadMessageUpdate block. The block
 * flags matching messages, rebuilds the state list and sends a cancel event.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import app.base.ViewEvent
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.msg.MsgInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class ReadMessage(private val viewModel: MessageViewModel, private val messageId: Int) {

    suspend operator fun invoke() {
        val call = withContext(Dispatchers.IO) { ReadMessageCall(viewModel, messageId)() }
        viewModel.handleResponse(call) { ReadMessageUpdate(viewModel, messageId).update() }
    }

    internal class ReadMessageCall(private val viewModel: MessageViewModel, private val messageId: Int) {
        // Failures are turned into an error response instead of being thrown
        suspend operator fun invoke(): BaseResponse<*> = try {
            // The id is sent as given. The same id is used later to pick which local items to
            // flag.
            viewModel.getService().markRead(messageId)
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<Any>(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<Any>(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }

    internal class ReadMessageUpdate(private val viewModel: MessageViewModel, private val messageId: Int) {
        fun update() {
            val old = viewModel.getState()
            // For ids 3, 7 and 9 with messageId 7, only the item with id 7 is flagged. Duplicate
            // ids are all flagged, and if nothing matches the list is copied unchanged.
            val newMsgList = old.msgList.map { info ->
                if (info.id == messageId) info.isRead = true
                info
            }
            // The new list and state are stored even when nothing matched, so the state reference
            // still changes.
            viewModel.state.value = old.copy(
                msgList = mutableStateListOf<MsgInfo>().apply { addAll(newMsgList) }
            )
            // The cancel event is sent in every case, after the state is replaced.
            viewModel.send(ViewEvent.CancelEvent)
        }
    }
}
