/*
 * Declares one Retrofit suspend call that fetches share details for an invitation code.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.share.ShareInfo
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 关于分享的 Api
 */

interface ShareApi {
    /**
     * The invitation code fills a path segment, so Retrofit URL-encodes it before sending.
     */
    @GET("/api/share/shareItem/{invitationCode}")
    suspend fun getShareInfo(
        @Path("invitationCode") invitationCode: String
    ): BaseResponse<ShareInfo>
}
