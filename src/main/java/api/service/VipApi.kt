/*
 * Declares the Retrofit call that fetches membership card products, filtered by an integer type
 * query parameter.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.vip.CardInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface VipApi {

    /** 获取会员卡商品 */
    @GET("/api/vip/cardKinds")
    suspend fun getCardKinds(@Query("type") type: Int): BaseResponse<List<CardInfo>>
}
