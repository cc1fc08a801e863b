/*
 * Declares the Retrofit calls for training listings: banners, a filtered training list, select
 * options, schools filtered by aId, training and school details, order confirmation and the user's
 * own trainings. Every method is a stateless suspend call that returns a BaseResponse wrapper.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.train.MyTrainInfo
import com.velbetia.keeper.api.bean.train.OrderInfo
import com.velbetia.keeper.api.bean.train.SchoolInfo
import com.velbetia.keeper.api.bean.train.SelOptionItem
import com.velbetia.keeper.api.bean.train.TrainInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TrainApi {

    @GET("/api/train/getTopBannerList")
    suspend fun getTopBanners(): BaseResponse<List<BannerItem>>

    /**
     * Returns the same List<BannerItem> type as getTopBanners; only the endpoint differs.
     */
    @GET("/api/train/getDetailPageAd")
    suspend fun getDetailPageBanners(): BaseResponse<List<BannerItem>>

    /**
     * Every filter defaults to null, and Retrofit leaves out null query values, so a bare call
     * asks for page 1 with 200 rows. For example, getTrainPage(month = "5") sends
     * ?month=5&pageNum=1&pageSize=200. aId is a String here, while getSchoolList takes it as an
     * Int.
     */
    @GET("/api/train/pageList")
    suspend fun getTrainPage(
        @Query("trainType") trainType: String? = null,
        @Query("aId") aId: String? = null,
        @Query("sId") sId: String? = null,
        @Query("month") month: String? = null,
        @Query("searchText") searchText: String? = null,
        @Query("schoolName") schoolName: String? = null,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 200
    ): BaseResponse<List<TrainInfo>>

    // 获取下拉选项
    @GET("/api/train/selectOption/{group}")
    suspend fun getSelectOptions(
        @Path("group") group: String
    ): BaseResponse<List<SelOptionItem>>

    // 获取学校列表
    @GET("/api/train/school/list")
    suspend fun getSchoolList(
        @Query("aId") aId: Int
    ): BaseResponse<List<SchoolInfo>>

    // 获取培训详情
    @GET("/api/train/detail/{id}")
    suspend fun getTrainDetail(
        @Path("id") id: Int?
    ): BaseResponse<TrainInfo>

    /**
     * Fetches one school by id into the same SchoolInfo type that getSchoolList returns as list
     * elements.
     */
    @GET("/api/train/school/detail/{id}")
    suspend fun getSchoolDetail(
        @Path("id") id: Int
    ): BaseResponse<SchoolInfo>

    // 提交我的培训
    @POST("/api/train/confirmOrder")
    @FormUrlEncoded
    suspend fun confirmOrder(
        @Field("idNumber") idNumber: String,
        @Field("realName") realName: String,
        @Field("remarks") remarks: String,
        @Field("telephone") telephone: String,
        @Field("tId") tId: String,
        @Field("tpId") tpId: String,
        @Field("id") id: String
    ): BaseResponse<OrderInfo>

    // 获取我的培训报名数据
    @GET("/api/train/myTraining")
    suspend fun getMyTrainings(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<MyTrainInfo>>

}
