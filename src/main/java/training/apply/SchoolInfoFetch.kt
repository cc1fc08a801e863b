/*
 * Loads the school detail for the training info held by the given ApplyDetailViewModel and stores
 * it as school in that view model's state. invoke is a suspend call, so it runs inside the
 * caller's coroutine. It reads the state before the request and copies it again when the response
 * comes back.
 */
package training.apply

import app.base.handleResponse
import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

//学校信息获取逻辑，封装
class SchoolInfoFetch(private val viewModel: ApplyDetailViewModel) {
    /**
     * Returns without a request when trainInfo or its sId is null.
     */
    suspend operator fun invoke() {
        //找到学校ID
        var id = viewModel.state.trainInfo?.sId ?: return

        // The request runs on the IO dispatcher; thrown errors become code -1 responses rather
        // than propagating.
        val response = withContext(Dispatchers.IO) {
            try {
                viewModel.getService().getSchoolDetail(id.toInt())
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }
        //handle 请求
        viewModel.handleResponse(response) {
            //更新状态
            viewModel.state = viewModel.state.copy(school = it)
        }
    }
}
