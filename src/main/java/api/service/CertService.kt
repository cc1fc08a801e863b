/*
 * Declares the certificate endpoints: two paged GET lists taking pageNum and pageSize, and one
 * form post that confirms an order and returns OrderInfo.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.cert.CertInfo
import com.velbetia.keeper.api.bean.cert.MyCertInfo
import com.velbetia.keeper.api.bean.cert.OrderInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CertService {

    @GET("/api/cert/pageList")
    suspend fun getCertList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<CertInfo>>

    @GET("/api/cert/myCertificate")
    suspend fun getMyCertificates(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<MyCertInfo>>

    /**
     * All ten fields are nullable, and Retrofit drops a null field from the form. A caller can
     * therefore send only the fields it has, with the id field carried alongside cId.
     */
    @FormUrlEncoded
    @POST("/api/cert/confirmOrder")
    suspend fun confirmOrder(
        @Field("cId") cId: String?,
        @Field("idNumber") idNumber: String?,
        @Field("password") password: String?,
        @Field("realName") realName: String?,
        @Field("recipientAddr") recipientAddr: String?,
        @Field("recipientName") recipientName: String?,
        @Field("recipientTel") recipientTel: String?,
        @Field("telephone") telephone: String?,
        @Field("remarks") remarks: String?,
        @Field("id") id: String?,
    ): BaseResponse<OrderInfo>

}
