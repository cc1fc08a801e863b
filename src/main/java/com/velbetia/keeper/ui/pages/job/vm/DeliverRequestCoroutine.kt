/*
 * Fetches one page of the delivery list through the view model's api, using the page number and
 * size from a PageState. Errors are returned rather than thrown, as a BaseResponse with code -1
 * and no data.
 */
package com.velbetia.keeper.ui.pages.job.vm

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import jobs.PageState

class DeliverRequestCoroutine(
    private val model: JobListViewModel,
    private val page: PageState,
) {

    suspend operator fun invoke(): BaseResponse<*> {
        return try {
            model.api.getMyDeliverList(
                pageNum = page.page,
                pageSize = page.pageSize
            )
        } catch (e: UnknownHostException) {
            // An unknown host is reported with a fixed message.
            Log.e("BaseRepository", "e: ${e.message}")
            BaseResponse(
                code = -1, data = null, desc = "当前网络不可用"
            )
        } catch (e: Throwable) {
            // Any other Throwable keeps its own message, or a fixed text when the message is null.
            Log.e("BaseRepository", "e: ${e.message}", e)
            BaseResponse(
                code = -1, data = null, desc = e.message ?: "请求异常"
            )
        }
    }

}
