/*
 * Declares the Retrofit calls for mock exams under /api/eqs. Retrofit builds the implementation,
 * and every method is a suspend function that returns a BaseResponse wrapper, so callers run it in
 * a coroutine and unwrap the result. Chapter work goes from the curriculum kinds to a course's
 * chapter list, then to a chapter's question ids, then to one batched getQuestionsMultiple call.
 * getQuestionsMultiple repeats the qIds key for each element, so arrayOf(3, 7) becomes
 * qIds=3&qIds=7. An exam is opened by one of the two start calls, its answers are saved per eqId,
 * and submitExam sends it by exam id.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.ChapterInfo
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo
import com.velbetia.keeper.api.bean.tkn.CurriculumKind
import com.velbetia.keeper.api.bean.tkn.ExamInfo
import com.velbetia.keeper.api.bean.tkn.IdInfo
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 模拟考试的 Api
 */

interface ExamApi {
    /**
     * 获取模拟考试的科目列表
     */
    @GET("/api/eqs/curriculum/kinds")
    suspend fun getCurriculumKinds(): BaseResponse<List<CurriculumKind>>

    /**
     * 获取当科目的章节列表
     */
    @GET("/api/eqs/chapter/list")
    suspend fun getChapterList(
        @Query("cId") courseId: Int
    ): BaseResponse<List<ChapterInfo>>

    /**
     * 重置章节记录
     */
    @POST("/api/eqs/chapter/resetRecord/{chId}")
    suspend fun resetChapterRecord(
        @Path("chId") chapterId: Int
    ): BaseResponse<Any>

    /**
     * 获取课程详情信息
     */
    @GET("/api/eqs/curriculum/detail/{cId}")
    suspend fun getCurriculumDetail(
        @Path("cId") curriculumId: Int
    ): BaseResponse<CurriculumInfo>

    /**
     * 获取章节的题目 id 列表
     */
    @GET("/api/eqs/chapter/qIds/{chId}")
    suspend fun getChapterQuestionIds(
        @Path("chId") chapterId: Int
    ): BaseResponse<IdInfo>

    /**
     * 获取题目信息
     */
    @GET("/api/eqs/question/detailMultiple")
    suspend fun getQuestionsMultiple(
        @Query("qIds") questionIds: Array<Int>
    ): BaseResponse<List<QuestionInfo>>

    /**
     * 添加到收藏
     */
    @POST("/api/eqs/collection/add/{qId}")
    suspend fun addCollection(@Path("qId") questionId: Int): BaseResponse<Any>

    /**
     * 移除收藏
     */
    @POST("/api/eqs/collection/remove/{qId}")
    suspend fun removeCollection(@Path("qId") questionId: Int): BaseResponse<Any>

    /**
     * 移除错题
     */
    @POST("/api/eqs/missedQuestion/remove/{qId}")
    suspend fun removeMissedQuestion(
        @Path("qId") questionId: Int
    ): BaseResponse<Any>

    /**
     * 保存每题的答案
     */
    @POST("/api/eqs/question/saveAnswer")
    @FormUrlEncoded
    suspend fun saveQuestionAnswer(
        @Field("qId") questionId: Int,
        @Field("right") right: Boolean,
        @Field("selectedKey") selectedKey: String
    ): BaseResponse<Any>


    /**
     * Starts a yxwkt exam for course cId and returns the same ExamInfo type that getExamDetail
     * returns. Although this is a POST, cId goes in the URL query string, and the request carries
     * no form body.
     */
    @POST("/api/eqs/exam/yxwkt/start")
    suspend fun startYxwkExam(
        @Query("cId") courseId: Int
    ): BaseResponse<ExamInfo>

    /**
     * Has the same request shape as startYxwkExam and differs only in the qzmn path segment, so
     * both exam kinds come back as ExamInfo.
     */
    @POST("/api/eqs/exam/qzmn/start")
    suspend fun startQzmnExam(
        @Query("cId") courseId: Int
    ): BaseResponse<ExamInfo>

    /**
     * 提交考试
     */
    @POST("/api/eqs/exam/submit/{examId}")
    suspend fun submitExam(@Path("examId") examId: Int): BaseResponse<Any>

    /**
     * 获取考试详情
     */
    @GET("/api/eqs/exam/detail/{examId}")
    suspend fun getExamDetail(@Path("examId") examId: Int): BaseResponse<ExamInfo>

    /**
     * 保存每题的答案
     */
    @POST("/api/eqs/exam/saveAnswer")
    @FormUrlEncoded
    suspend fun saveExamAnswer(
        @Field("eqId") eqId: Int,
        @Field("right") right: Boolean,
        @Field("selectedKey") selectedKey: String
    ): BaseResponse<Any>

}
