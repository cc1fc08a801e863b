package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.physical.OptionItem
import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 体检 Api
 */

interface PhysicalExamApi {
    /**
     * 获取体检列表
     * @param suitableJob 岗位
     * @param supportType 体检类型
     */
    @GET("/api/physicalExamination/pageList")
    suspend fun getPhysicalPage(
        @Query("aId") aId: Int?,
        @Query("hId") hId: Int?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("suitableJob") suitableJob: String?,
        @Query("supportType") supportType: String?,
    ): BaseResponse<List<PhysicalInfo>>

    /**
     * 获取下拉选项
     * @param group 分组标志
     */
    @GET("/api/physicalExamination/selectOption/{group}")
    suspend fun selectOptions(
        @Path("group") group: String
    ): BaseResponse<List<OptionItem>>

    /**
     * 提交 浏览量增加请求
     */
    @POST("/api/physicalExamination/addViewCount/{id}")
    suspend fun addViewCount(
        @Path("id") id: Int
    ): BaseResponse<Any>

    /**
     * 获取说明、协议、须知
     */
    @GET("/api/physicalExamination/getServiceNotice")
    suspend fun getServiceNotice(): BaseResponse<String>
}
