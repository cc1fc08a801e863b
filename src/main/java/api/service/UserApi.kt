/*
 * Declares the Retrofit endpoints for the user's account: profile, password, invitation code, job
 * intention, work experience, resume, delivery addresses, seaman certificates and an
 * enter-application submit. Every call is a suspend function returning the server body wrapped in
 * BaseResponse, so callers run it from a coroutine and read the payload out of that wrapper.
 * Writes are form-encoded POSTs, and Retrofit leaves any null field out of the body; updateProfile
 * defaults all three parameters to null, so passing only nickname sends a body holding that single
 * field. Deleting a single record puts its id in the URL path instead of the form. Each path
 * starts with a slash, so Retrofit resolves it against the base URL's host and drops any path the
 * base URL carries.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.user.JobIntention
import com.velbetia.keeper.api.bean.user.ProfileInfo
import com.velbetia.keeper.api.bean.user.RecipientAddress
import com.velbetia.keeper.api.bean.user.ResumeInfo
import com.velbetia.keeper.api.bean.user.SeamanCert
import com.velbetia.keeper.api.bean.user.WorkExperience
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** 用户信息 */
interface UserApi {

    /**
     * ProfileInfo is also the payload type returned by updateProfile and changePassword.
     */
    @GET("/api/user/me")
    suspend fun getProfile(): BaseResponse<ProfileInfo>

    /** 个人信息修改：nickname | headUrl | lastChoiceCurriculum */
    @FormUrlEncoded
    @POST("/api/user/update")
    suspend fun updateProfile(
        @Field("headUrl") headUrl: String? = null,
        @Field("lastChoiceCurriculum") lastChoiceCurriculum: Int? = null,
        @Field("nickname") nickname: String? = null,
    ): BaseResponse<ProfileInfo>

    /** 账号注销 */
    @POST("/api/user/delete")
    suspend fun deleteUser(): BaseResponse<Any>

    /** 当前用户添加渠道码/填写邀请码 */
    @FormUrlEncoded
    @POST("/api/user/writeInvitationCode")
    suspend fun writeInvitationCode(@Field("invitationCode") invitationCode: String?): BaseResponse<Any>

    /** 更换密码 */
    @FormUrlEncoded
    @POST("/api/user/changePassword")
    suspend fun changePassword(
        @Field("newPassword") newPassword: String?,
        @Field("reNewPassword") reNewPassword: String?,
        @Field("smsCode") smsCode: String?,
    ): BaseResponse<ProfileInfo>

    // 求职意向

    @GET("/api/user/jobIntention/get")
    suspend fun getJobIntention(): BaseResponse<JobIntention>

    /**
     * id is sent only when non-null, like every field here; salary and tonnage are strings, so any
     * number formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("/api/user/jobIntention/save")
    suspend fun saveJobIntention(
        @Field("id") id: Int?,
        @Field("jobType") jobType: String?,
        @Field("boardPlace") boardPlace: String?,
        @Field("otherRequirements") otherRequirements: String?,
        @Field("routeType") routeType: String?,
        @Field("salary") salary: String?,
        @Field("salaryCurrency") salaryCurrency: String?,
        @Field("shipType") shipType: String?,
        @Field("tonnage") tonnage: String?,
    ): BaseResponse<JobIntention>

    // 工作经历

    @GET("/api/user/workExperience/list")
    suspend fun getWorkExperienceList(): BaseResponse<List<WorkExperience>>

    /**
     * startDate and endDate get no format applied here and are sent exactly as passed.
     */
    @FormUrlEncoded
    @POST("/api/user/workExperience/save")
    suspend fun saveWorkExperience(
        @Field("id") id: Int?,
        @Field("endDate") endDate: String?,
        @Field("startDate") startDate: String?,
        @Field("jobType") jobType: String?,
        @Field("companyName") companyName: String?,
        @Field("mainPower") mainPower: String?,
        @Field("shipName") shipName: String?,
        @Field("shipTonnage") shipTonnage: String?,
        @Field("shipType") shipType: String?,
    ): BaseResponse<WorkExperience>

    /**
     * The id goes into the URL, so id 7 posts to /api/user/workExperience/delete/7 with no form
     * fields.
     */
    @POST("/api/user/workExperience/delete/{id}")
    suspend fun deleteWorkExperience(@Path("id") id: Int): BaseResponse<Any>

    // 简历

    @GET("/api/user/resume/get")
    suspend fun getResume(): BaseResponse<ResumeInfo>

    /**
     * Paging and filters travel as query parameters, and a null one is omitted: only pageNum 1 and
     * pageSize 20 gives /api/user/resume/pageList?pageNum=1&pageSize=20.
     */
    @GET("/api/user/resume/pageList")
    suspend fun getResumePage(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("resumeType") resumeType: Int?,
        @Query("jobType") jobType: String?,
        @Query("certLevel") certLevel: String?,
        @Query("routeType") routeType: String?,
        @Query("shipType") shipType: String?,
        @Query("specialCert") specialCert: String?,
    ): BaseResponse<List<ResumeInfo>>

    /**
     * bodyWeight and stature are the only Int fields and are sent as their decimal text; a null is
     * left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/user/resume/save")
    suspend fun saveResume(
        @Field("id") id: Int?,
        @Field("birthday") birthday: String?,
        @Field("bodyWeight") bodyWeight: Int?,
        @Field("certJob") certJob: String?,
        @Field("certLevel") certLevel: String?,
        @Field("certRoute") certRoute: String?,
        @Field("domicileCity") domicileCity: String?,
        @Field("domicileCounty") domicileCounty: String?,
        @Field("domicileProvince") domicileProvince: String?,
        @Field("educationalLevel") educationalLevel: String?,
        @Field("englishLevel") englishLevel: String?,
        @Field("graduationSchool") graduationSchool: String?,
        @Field("idCardNo") idCardNo: String?,
        @Field("name") name: String?,
        @Field("nativePlace") nativePlace: String?,
        @Field("resumeHead") resumeHead: String?,
        @Field("sex") sex: String?,
        @Field("phoneNumber") phoneNumber: String?,
        @Field("specialCert") specialCert: String?,
        @Field("stature") stature: Int?,
    ): BaseResponse<ResumeInfo>

    /**
     * Takes no parameters and returns the resulting ResumeInfo.
     */
    @POST("/api/user/resume/refresh")
    suspend fun refreshResume(): BaseResponse<ResumeInfo>

    // 邮寄地址

    @GET("/api/deliveryAddress/list")
    suspend fun getDeliveryAddressList(): BaseResponse<List<RecipientAddress>>

    /**
     * The address is split into province, city, county and a free-text description, each sent as
     * its own field.
     */
    @FormUrlEncoded
    @POST("/api/deliveryAddress/save")
    suspend fun saveDeliveryAddress(
        @Field("id") id: Int?,
        @Field("recipientAddressCity") recipientAddressCity: String?,
        @Field("recipientAddressCounty") recipientAddressCounty: String?,
        @Field("recipientAddressDesc") recipientAddressDesc: String?,
        @Field("recipientAddressProvince") recipientAddressProvince: String?,
        @Field("recipientName") recipientName: String?,
        @Field("recipientTelephone") recipientTelephone: String?,
    ): BaseResponse<RecipientAddress>

    @POST("/api/deliveryAddress/delete/{id}")
    suspend fun deleteDeliveryAddress(@Path("id") id: Int): BaseResponse<Any>

    /**
     * Unlike the path-based deletes, this sends the address id as a form field.
     */
    @FormUrlEncoded
    @POST("/api/deliveryAddress/setToFirstChoice")
    suspend fun setDeliveryAddressToFirst(@Field("id") id: Int): BaseResponse<Any>

    // 海员证书

    @GET("/api/user/SeamanCert/list")
    suspend fun getSeamanCertList(): BaseResponse<List<SeamanCert>>

    /**
     * issueDate and dueDate are plain strings sent exactly as passed.
     */
    @FormUrlEncoded
    @POST("/api/user/SeamanCert/save")
    suspend fun saveSeamanCert(
        @Field("id") id: Int?,
        @Field("certName") certName: String?,
        @Field("dueDate") dueDate: String?,
        @Field("issueDate") issueDate: String?,
        @Field("certNo") certNo: String?,
    ): BaseResponse<SeamanCert>

    @POST("/api/user/SeamanCert/delete/{id}")
    suspend fun deleteSeamanCert(@Path("id") id: Int): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/api/enterApply/submit")
    suspend fun submitEnterApply(
        @Field("appellation") appellation: String?,
        @Field("institutionType") institutionType: String?,
        @Field("telephone") telephone: String?,
    ): BaseResponse<RecipientAddress>
}
