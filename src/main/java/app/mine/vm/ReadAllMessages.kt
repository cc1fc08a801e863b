/*
 * Marks every message as read. invoke runs ReadAllCall on the IO dispatcher, then gives
 * handleResponse the response with a ReadAllUpdate block. The block flags each held message as
 * read, puts a new state list into the view model and sends a cancel event.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.msg.MsgInfo
import app.base.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class ReadAllMessages(private val viewModel: MessageViewModel) {

    suspend operator fun invoke() {
        val call = withContext(Dispatchers.IO) { ReadAllCall(viewModel)() }
        viewModel.handleResponse(call) { ReadAllUpdate(viewModel).update() }
    }

    internal class ReadAllCall(private val viewModel: MessageViewModel) {
        // Failures are turned into an error response instead of being thrown
        suspend operator fun invoke(): BaseResponse<*> = try {
            viewModel.getService().readAllMessages()
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            // The explicit Any type argument is needed because the function returns BaseResponse
            // of a star type, which cannot be built directly.
            BaseResponse<Any>(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse<Any>(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }

    internal class ReadAllUpdate(private val viewModel: MessageViewModel) {
        fun update() {
            val old = viewModel.getState()
            // map changes each existing MsgInfo in place and returns the same objects, so the old
            // list's items are flagged too.
            val newMsgList = old.msgList.map { info ->
                info.isRead = true
                info
            }
            // A fresh SnapshotStateList gives the copied state a new list reference instead of
            // sharing the old one.
            viewModel.state.value = old.copy(
                msgList = mutableStateListOf<MsgInfo>().apply { addAll(newMsgList) }
            )
            // The cancel event is sent only after the new state is stored.
            viewModel.send(ViewEvent.CancelEvent)
        }
    }
}
