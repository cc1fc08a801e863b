package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.order.OrderDetail
import com.velbetia.keeper.api.bean.order.OrderInfo
import com.velbetia.keeper.api.bean.order.PayInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 有关订单的 Api
 */

interface OrderApi {
    /**
     * 获取订单分页数据
     */
    @GET("/api/order/pageList")
    suspend fun getOrderPage(
        @Query("orderState") orderState: Int?,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<List<OrderInfo>>

    /**
     * 获取订单详情
     */
    @GET("/api/order/detail/{oId}")
    suspend fun getOrderDetail(
        @Path("oId") oId: Int
    ): BaseResponse<OrderDetail>

    /**
     * 创建订单
     */
    @POST("/api/order/create")
    @FormUrlEncoded
    suspend fun createOrder(
        @Field("goodsId") goodsId: String,
        @Field("goodsName") goodsName: String,
        @Field("orderType") orderType: String,
        @Field("payMethod") payMethod: String,
        @Field("startPlatform") startPlatform: String = "安卓"
    ): BaseResponse<PayInfo>
}
