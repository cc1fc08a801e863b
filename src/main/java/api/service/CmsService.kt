/*
 * Fetches one CMS item by id, which is placed into the URL path.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.cms.CmsInfo
import retrofit2.http.GET
import retrofit2.http.Path

interface CmsService {

    @GET("/api/cms/detail/{id}")
    suspend fun getCmsDetail(@Path("id") id: String): BaseResponse<CmsInfo>

}
