/*
 * Declares the ship company endpoints: a paged company list, company detail, follow and unfollow,
 * the user's followed list, and the follow state of one company. Each per-company call takes the
 * company id as a path segment, and the paged calls take pageNum and pageSize.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.company.CompanyFollow
import com.velbetia.keeper.api.bean.company.CompanyInfo
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShipCompanyService {

    @GET("/api/shipCompany/pageList")
    suspend fun getShipCompanyPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<CompanyInfo>>

    @GET("/api/shipCompany/detail/{id}")
    suspend fun getShipCompanyDetail(
        @Path("id") id: Int
    ): BaseResponse<CompanyInfo>

    /**
     * Unfollow and follow are separate POSTs carrying only the company id in the path, with no
     * body; getCompanyFollow reads the resulting state.
     */
    @POST("/api/shipCompany/follow/remove/{id}")
    suspend fun removeFollow(
        @Path("id") id: Int
    ): BaseResponse<Any>

    @POST("/api/shipCompany/follow/add/{id}")
    suspend fun addFollow(
        @Path("id") id: Int
    ): BaseResponse<Any>

    @GET("/api/shipCompany/myFollow")
    suspend fun getMyFollowList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<CompanyInfo>>

    @GET("/api/shipCompany/follow/get/{id}")
    suspend fun getCompanyFollow(
        @Path("id") id: Int
    ): BaseResponse<CompanyFollow>

}
