/*
 * Declares app-wide GET endpoints: the newest version for a platform, home banners, ads, buttons,
 * news pages, frequent links, user ads and system config values. Each returns a BaseResponse, is
 * meant to run through ApiService.call, and sends its arguments as query or path parameters only.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.app.VersionInfo
import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.common.ConfigItem
import com.velbetia.keeper.api.bean.common.HomeMenuItem
import com.velbetia.keeper.api.bean.common.RecommendItem
import com.velbetia.keeper.api.bean.common.UserAdItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CommonService {

    @GET("/api/common/getNewestVersion")
    suspend fun getNewestVersion(@Query("platform") platform: String): BaseResponse<VersionInfo>

    @GET("/api/common/getBannerList")
    suspend fun getBannerList(): BaseResponse<List<BannerItem>>

    @GET("/api/common/getHomeAdList")
    suspend fun getHomeAdList(): BaseResponse<List<HomeMenuItem>>

    /**
     * isRecommend is nullable. Null omits the parameter entirely, while true or false sends it.
     */
    @GET("/api/common/getHomeNewsPage")
    suspend fun getHomeNewsPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("group") group: String,
        @Query("isRecommend") isRecommend: Boolean?,
    ): BaseResponse<List<RecommendItem>>

    @GET("/api/common/getHomeButtonList")
    suspend fun getHomeButtonList(): BaseResponse<List<HomeMenuItem>>

    @GET("/api/common/getFrequentlyLinks")
    suspend fun getFrequentlyLinks(): BaseResponse<List<HomeMenuItem>>

    @GET("/api/common/getFrequentlyLinksBanner")
    suspend fun getFrequentlyLinksBanner(): BaseResponse<List<BannerItem>>

    @GET("/api/common/getUserAdList")
    suspend fun getUserAdList(): BaseResponse<List<UserAdItem>>

    /**
     * Retrofit URL-encodes the key as a path segment, so a key containing a slash does not add a
     * path level.
     */
    @GET("/api/common/getSystemConfig/{key}")
    suspend fun getSystemConfig(@Path("key") key: String): BaseResponse<ConfigItem>

}
