package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.ew.EasyWrongInfo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 易错题 Api
 */

interface EasyWrongApi {
    /**
     * 获取当前最新的易错题信息
     */
    @GET("/api/qs/fq/newestIssue")
    suspend fun getNewestIssue(
        @Query("cId") categoryId: Int
    ): BaseResponse<EasyWrongInfo>

    /**
     * 获取易错题的 id 列表
     */
    @GET("/api/qs/fq/qIds/{iId}")
    suspend fun getQuestionIds(
        @Path("iId") itemId: Int
    ): BaseResponse<List<Int>>
}
