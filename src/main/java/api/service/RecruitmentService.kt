/*
 * Declares the job recruitment endpoints: paged and recommended position lists, position detail,
 * collecting, resume delivery, reporting, top banners, and reads of a resume, a collect state and
 * delivery info. Per-position actions take the position id as a path segment and send no body. The
 * paged lists take pageNum and pageSize like the other services.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.job.PositionCollect
import com.velbetia.keeper.api.bean.job.PositionInfo
import com.velbetia.keeper.api.bean.job.ResumeDetail
import com.velbetia.keeper.api.bean.user.DeliverInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecruitmentService {

    /**
     * Defaults give page 1 with size 10 and no filters. Every parameter is nullable and a null one
     * is dropped from the query, so getPositionPageList(searchKey = "x") sends only pageNum,
     * pageSize and searchKey.
     */
    @GET("/api/recruitment/pageList")
    suspend fun getPositionPageList(
        @Query("pageNum") pageNum: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10,
        @Query("searchKey") searchKey: String? = null,
        @Query("jobType") jobType: String? = null,
        @Query("routeType") routeType: String? = null,
        @Query("shipType") shipType: String? = null,
        @Query("certLevel") certLevel: String? = null,
        @Query("companyId") companyId: Int? = null
    ): BaseResponse<List<PositionInfo>>

    @GET("/api/recruitment/getRecommendJobList")
    suspend fun getRecommendJobList(@Query("jobType") jobType: String): BaseResponse<List<PositionInfo>>

    @GET("/api/recruitment/detail/{id}")
    suspend fun getPositionDetail(@Path("id") id: Int): BaseResponse<PositionInfo>

    /**
     * Removal and addition are separate POSTs with only the id in the path; getPositionCollect
     * reads the current state.
     */
    @POST("/api/recruitment/collect/remove/{id}")
    suspend fun removeCollect(@Path("id") id: Int): BaseResponse<Any>

    @POST("/api/recruitment/collect/add/{id}")
    suspend fun addCollect(@Path("id") id: Int): BaseResponse<Any>

    @GET("/api/recruitment/myCollect")
    suspend fun getMyCollectList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<PositionInfo>>

    /**
     * Carries no resume data, only the position id in the path.
     */
    @POST("/api/recruitment/deliverResume/{id}")
    suspend fun deliverResume(@Path("id") id: Int): BaseResponse<Any>

    @GET("/api/recruitment/myDeliver")
    suspend fun getMyDeliverList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<PositionInfo>>

    /**
     * reportReason goes out as an int, and images as one string field.
     */
    @FormUrlEncoded
    @POST("/api/recruitment/report")
    suspend fun reportRecruitment(
        @Field("recruitmentId") recruitmentId: Int,
        @Field("reportReason") reportReason: Int,
        @Field("content") content: String,
        @Field("images") images: String
    ): BaseResponse<Any>

    @GET("/api/recruitment/getTopBannerList")
    suspend fun getRecruitmentTopBannerList(): BaseResponse<List<BannerItem>>

    /**
     * Uses the user resume path, although it is declared alongside the recruitment calls.
     */
    @GET("/api/user/resume/getTopBannerList")
    suspend fun getResumeTopBannerList(): BaseResponse<List<BannerItem>>

    /**
     * Looked up by user id in the path, not by a resume or position id.
     */
    @GET("/api/user/resume/detailByUserId/{userId}")
    suspend fun getResumeDetail(@Path("userId") userId: Int): BaseResponse<ResumeDetail>

    @GET("/api/recruitment/collect/get/{id}")
    suspend fun getPositionCollect(@Path("id") id: Int): BaseResponse<PositionCollect>

    @GET("/api/recruitment/getDeliverInfo/{id}")
    suspend fun getDeliverInfo(@Path("id") id: Int): BaseResponse<DeliverInfo>

}
