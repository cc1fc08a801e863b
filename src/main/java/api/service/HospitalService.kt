/*
 * Lists hospitals with optional filters and fetches one by the id placed into the path.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HospitalService {

    /**
     * Both filters are nullable; Retrofit omits a null one from the query, so passing both as null
     * sends no filters.
     */
    @GET("/api/hospital/list")
    suspend fun getHospitalList(
        @Query("aId") aId: Int?,
        @Query("supportType") supportType: Int?
    ): BaseResponse<List<HospitalInfo>>

    @GET("/api/hospital/detail/{id}")
    suspend fun getHospitalDetail(@Path("id") id: Int): BaseResponse<HospitalInfo>

}
