/*
 * Holds the cert list state in a Compose mutable state and loads it once on creation, then again
 * on each fetch call. fetch sets the refreshing flag from its argument and requests the list on
 * the IO dispatcher. It passes the response to handleResponse with a block that stores the list as
 * certs, then clears the flag.
 */
package training.apply

import app.base.handleResponse
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

//认证列表
class CertViewModel : BaseViewModel() {
    //Ui State
    val uiState = mutableStateOf(CertViewState())

    //初始化
    init {
        // Runs once per ViewModel instance; later loads come from fetch on a pull.
        fetch(isRefresh = false)
    }

    //加载认证列表
    fun fetch(isRefresh: Boolean) {
        // The flag is cleared after handleResponse returns, whatever the response held; with
        // isRefresh false it is never shown as true.
        launch {
            //删除拉动状态
            uiState.value = uiState.value.copy(isRefreshing = isRefresh)
            //执行结果
            val response = withContext(Dispatchers.IO) {
                // A thrown error becomes a BaseResponse with code -1, so it reaches handleResponse
                // like a server reply.
                try {
                    getService().getCertList(1, 200)
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    // Any other throwable uses its own message, or a generic request-error text
                    // when that message is null.
                    Log.e("BaseRepository", "e: " + e.message)
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }
            //处理认证列表请求
            handleResponse(response) {
                //更新当前状态值
                uiState.value = uiState.value.copy(certs = it)
            }
            //关闭拉动
            uiState.value = uiState.value.copy(isRefreshing = false)
        }

    }
}
