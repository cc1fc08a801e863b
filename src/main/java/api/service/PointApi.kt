/*
 * Declares the Retrofit calls for the points feature: daily sign-in and its calendar, the point
 * balance and paged point records, point tasks and their completion, point goods, point orders and
 * the delivery steps of an order. Each method is a suspend function that returns a BaseResponse
 * wrapper and keeps no state, so callers and the server decide the order of sign-in, task
 * completion, ordering and delivery. Reads send their values as query parameters, while
 * createPointOrder, confirmDelivery and delayDelivery send form-encoded bodies. completeTask is
 * declared as a GET, so its taskId goes in the query string.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import com.velbetia.keeper.api.bean.point.PointOrder
import com.velbetia.keeper.api.bean.point.PointRecord
import com.velbetia.keeper.api.bean.point.SignDay
import com.velbetia.keeper.api.bean.point.SignResult
import com.velbetia.keeper.api.bean.point.SignTask
import com.velbetia.keeper.api.bean.point.TaskResult
import com.velbetia.keeper.api.bean.user.RecipientAddress
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit drops any query parameter whose value is null, repeats the key for each element of a
 * List, and appends parameters in declaration order. For example, getPointRecordPage(type =
 * listOf(1, 2)) leaves inOutType and taskFlag null and keeps the default pageNum and pageSize,
 * which gives ?type=1&type=2&pageNum=1&pageSize=500. The same null rule lets getPointGoodsPage and
 * getPointOrderPage leave out type1, sortKey, desc or orderState entirely. createPointOrder
 * returns the RecipientAddress bean rather than an order type, so callers read its reply through
 * that bean.
 */
interface PointApi {

    /** 获取指定的签到积分情况 */
    @GET("/api/point/signIn/getSignInCalendar")
    suspend fun getSignInCalendar(): BaseResponse<List<SignDay>>

    /** 签到 */
    @POST("/api/point/signIn/signIn")
    suspend fun signIn(): BaseResponse<SignResult>

    /** 获取积分明细记录 */
    @GET("/api/point/pageListRecord")
    suspend fun getPointRecordPage(
        @Query("inOutType") inOutType: Int? = null,            //上分/下分
        @Query("type") type: List<Int>? = null, //积分类型
        @Query("taskFlag") taskFlag: List<Int>? = null, //是否为积分任务的参数
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 500,
    ): BaseResponse<List<PointRecord>>

    /** 获取积分商品 */
    @GET("/api/point/goods/pageList")
    suspend fun getPointGoodsPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type1") type1: Int?,
        @Query("sortKey") sortKey: String?,
        @Query("desc") desc: Boolean? // 是否降序
    ): BaseResponse<List<GoodsInfo>>

    /** 获取用户全部积分任务 */
    @GET("/api/point/task/myPoint")
    suspend fun getMyPointTasks(): BaseResponse<List<SignTask>>

    /** 完成用户任务 */
    @GET("/api/point/task/complete")
    suspend fun completeTask(@Query("taskId") taskId: Int): BaseResponse<TaskResult>

    /** 获取积分明细banner */
    @GET("/api/point/getPointRecordBannerList")
    suspend fun getPointRecordBanners(): BaseResponse<List<BannerItem>>

    /** 获取积分订单列表 */
    @GET("/api/point/order/pageList")
    suspend fun getPointOrderPage(
        @Query("orderState") orderState: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<PointOrder>>

    /** 获取我的积分 */
    @GET("/api/point/myPoint")
    suspend fun getMyPoint(): BaseResponse<Int>

    /** 获取积分订单详情 */
    @GET("/api/point/order/detail/{id}")
    suspend fun getPointOrderDetail(@Path("id") id: Int): BaseResponse<PointOrder>

    /** 获取我的推荐页面的轮播 */
    @GET("/api/point/getMyInvitationBannerList")
    suspend fun getInvitationBanners(): BaseResponse<List<BannerItem>>

    // 创建订单
    @FormUrlEncoded
    @POST("/api/point/order/create")
    suspend fun createPointOrder(
        @Field("goodsCount") goodsCount: Int,
        @Field("goodsId") goodsId: Int,
        @Field("recipientAddressCity") recipientAddressCity: String,
        @Field("recipientAddressCounty") recipientAddressCounty: String,
        @Field("recipientAddressDesc") recipientAddressDesc: String,
        @Field("recipientAddressProvince") recipientAddressProvince: String,
        @Field("recipientName") recipientName: String,
        @Field("recipientTelephone") recipientTelephone: String,
        @Field("remarks") remarks: String,
        @Field("startPlatform") startPlatform: String
    ): BaseResponse<RecipientAddress>

    // 确认收货
    @FormUrlEncoded
    @POST("/api/point/order/confirmDelivery")
    suspend fun confirmDelivery(
        @Field("orderId") orderId: Int
    ): BaseResponse<Any>

    // 延迟收货
    @FormUrlEncoded
    @POST("/api/point/order/delayDelivery")
    suspend fun delayDelivery(
        @Field("orderId") orderId: Int
    ): BaseResponse<Any>

}
