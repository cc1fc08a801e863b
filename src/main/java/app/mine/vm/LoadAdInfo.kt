/*
 * Loads the user's ad list into MineViewModel.adState. invoke runs LoadAdInfoCall on the IO
 * dispatcher, then passes the response and a LoadAdInfoUpdate block to handleResponse. The call
 * layer turns exceptions into responses, so those failures reach handleResponse.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.common.UserAdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class LoadAdInfo(private val viewModel: MineViewModel) {

    suspend operator fun invoke() {
        // A null list and an empty list both count as not loaded, so a stored empty list causes
        // another fetch on the next invoke.
        if (!viewModel.adState.value.adList.isNullOrEmpty()) return
        val call = withContext(Dispatchers.IO) { LoadAdInfoCall(viewModel)() }
        viewModel.handleResponse(call) { LoadAdInfoUpdate(viewModel).update(it) }
    }

    internal class LoadAdInfoCall(private val viewModel: MineViewModel) {
        // Failures are turned into an error response instead of being thrown
        suspend operator fun invoke(): BaseResponse<List<UserAdItem>> = try {
            viewModel.getService().getUserAdList()
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(code = -1, data = null, msg = "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(code = -1, data = null, msg = e.message ?: "\u8bf7\u6c42\u5f02\u5e38")
        }
    }

    internal class LoadAdInfoUpdate(private val viewModel: MineViewModel) {
        fun update(result: List<UserAdItem>?) {
            // copy replaces only adList. A null result stores null, which invoke treats as not
            // loaded.
            viewModel.adState.value = viewModel.adState.value.copy(adList = result)
        }
    }
}
