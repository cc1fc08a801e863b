package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.msg.MsgInfo
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 站内消息 Api
 */

interface InnerMsgApi {
    /**
     * 获取消息列表
     */
    @GET("/api/innerMsg/pageList")
    suspend fun getMessagePage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<List<MsgInfo>>

    /**
     * 获取未读消息数量
     */
    @GET("/api/innerMsg/unReadCount")
    suspend fun getUnreadCount(): BaseResponse<Int>

    /**
     * 将消息标记为已读
     */
    @POST("/api/innerMsg/read/{id}")
    suspend fun markRead(
        @Path("id") id: Int
    ): BaseResponse<Any>

    /**
     * 将全部消息标记为已读
     */
    @POST("/api/innerMsg/readAll")
    suspend fun readAllMessages(): BaseResponse<Any>
}
