package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.releated.Question
import com.velbetia.keeper.api.bean.releated.QuestionItem
import com.velbetia.keeper.api.bean.releated.ReleatedChapterItem
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 相关题目
 */

interface ReleatedQuestionApi {
    /** 获取相关题目的章节列表 */
    @GET("/api/rqs/chapter/list")
    suspend fun getChapterList(): BaseResponse<List<ReleatedChapterItem>>

    /** 获取特定章节的简单题目列表 */
    @GET("/api/rqs/question/list")
    suspend fun getQuestionList(
        @Query("chId") chapterId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<Question>>

    /** 获取具体问题的题目 */
    @GET("/api/rqs/question/itemList")
    suspend fun getQuestionItems(
        @Query("qId") questionId: Int
    ): BaseResponse<List<QuestionItem>>

    /**
     * 重置章节记录
     */
    @POST("/api/rqs/chapter/resetAnswer/{chId}")
    suspend fun resetChapterAnswer(
        @Path("chId") chapterId: Int
    ): BaseResponse<Any>


    /**
     * 保存每题的答案
     */
    @POST("/api/rqs/question/saveAnswer")
    @FormUrlEncoded
    suspend fun saveQuestionAnswer3(
        @Field("itemId") itemId: Int,
        @Field("right") right: Boolean,
        @Field("selectedKey") selectedKey: String
    ): BaseResponse<Any>
}
