/*
 * Declares the login, token refresh, logout, SMS and graphic-code endpoints, all sent as form
 * posts. Apart from refreshToken, each is a suspend function returning BaseResponse and can be run
 * through ApiService.call. getGraphicCodeForDevice is the one member with a body: it fills
 * getGraphicCode's arguments itself.
 */
package api.service

import com.blankj.utilcode.util.DeviceUtils
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.auth.AuthInfo
import com.velbetia.keeper.api.bean.auth.RefreshInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthService {

    @FormUrlEncoded
    @POST("/api/login/oneClickLogin")
    suspend fun oneClickLogin(
        @Field("accessToken") accessToken: String?,
        @Field("token") token: String?,
        @Field("invitationCode") invitationCode: String,
    ): BaseResponse<AuthInfo>

    /**
     * Returns a Call instead of suspending, so it can be executed synchronously outside a
     * coroutine. Nothing is sent until the caller executes or enqueues it.
     */
    @FormUrlEncoded
    @POST("/api/login/refreshToken")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
    ): Call<RefreshInfo>

    @POST("/api/logout")
    suspend fun logout(): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/api/login/codeLogin")
    suspend fun codeLogin(
        @Field("mobile") mobile: String,
        @Field("smsCode") smsCode: String,
        @Field("invitationCode") invitationCode: String
    ): BaseResponse<AuthInfo>

    @FormUrlEncoded
    @POST("/api/common/getGraphicCode")
    suspend fun getGraphicCode(
        @Field("key") key: String,
        @Field("bgColor") bgColor: Int,
        @Field("height") height: Int,
        @Field("weight") weight: Int
    ): BaseResponse<String>

    @FormUrlEncoded
    @POST("/api/common/sendSmsCode/v2")
    suspend fun sendSmsCode(
        @Field("mobile") mobile: String,
        @Field("graphicCode") graphicCode: String,
        @Field("graphicKey") graphicKey: String,
    ): BaseResponse<String>

    /**
     * A null username or password is omitted from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/login/formLogin")
    suspend fun formLogin(
        @Field("username") username: String?,
        @Field("password") password: String?
    ): BaseResponse<AuthInfo>

    /**
     * Uses the device's unique id from DeviceUtils as the key, so repeated calls on one device
     * send the same key. The three numbers go out as bgColor, height and weight.
     */
    suspend fun getGraphicCodeForDevice(): BaseResponse<String> {
        val id = DeviceUtils.getUniqueDeviceId()
        return getGraphicCode(id, 0xFFBADBFF.toInt(), 54, 160)
    }
}
