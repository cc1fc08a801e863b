/*
 * Posts feedback as a form. The parameters feedback and type go out as content and tag, and images
 * travels as one string.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackService {

    @FormUrlEncoded
    @POST("/api/feedback/add")
    suspend fun submitFeedback(
        @Field("content") feedback: String,
        @Field("mobile") mobile: String,
        @Field("tag") type: Int,
        @Field("images") images: String
    ): BaseResponse<Any>

}
