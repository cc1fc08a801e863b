/*
 * Declares the Retrofit calls for the question bank under /api/qs. They cover the same chapter,
 * question, collection and exam steps as the /api/eqs calls, with method names that end in 2, and
 * they reuse the same tkn bean types. A chapter's question ids arrive wrapped in IdInfo, while a
 * course's collected and missed question ids come back as a plain List<Int>. Question details are
 * fetched in one batch by getQuestionsMultiple2, whose Array<Int> becomes a repeated qIds key, so
 * arrayOf(3, 7) gives qIds=3&qIds=7. Answers, resets, collection edits and exam steps are each
 * separate stateless suspend calls.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.common.BannerItem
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
 * 题库页面的 Api
 */

interface QuestionApi {
    // 获取 banner 列表
    @GET("/api/qs/getBannerList")
    suspend fun getBanners(): BaseResponse<List<BannerItem>>

    /**
     * 获取 "我的收藏" 的科目列表
     */
    @GET("/api/qs/collection/curriculumKinds")
    suspend fun getCollectionCurriculums(): BaseResponse<List<CurriculumInfo>>

    /**
     * 获取 "错题本" 的科目列表
     */
    @GET("/api/qs/question/missedQuestion/curriculumKinds")
    suspend fun getMissedCurriculums(): BaseResponse<List<CurriculumInfo>>

    /**
     * 获取题库的科目列表
     */
    @GET("/api/qs/curriculum/kinds")
    suspend fun getCurriculumKinds(): BaseResponse<List<CurriculumKind>>

    /**
     * 获取当科目的章节列表
     */
    @GET("/api/qs/chapter/list")
    suspend fun getChapterList(
        @Query("cId") courseId: Int
    ): BaseResponse<List<ChapterInfo>>

    /**
     * 获取收藏的题目的 id 列表
     */
    @GET("/api/qs/collection/ids")
    suspend fun getCollectionIds(
        @Query("cId") courseId: Int
    ): BaseResponse<List<Int>>

    /**
     * 获取答错的题目的 id 列表
     */
    @GET("/api/qs/missedQuestion/ids")
    suspend fun getMissedQuestionIds(
        @Query("cId") courseId: Int
    ): BaseResponse<List<Int>>

    /**
     * 试题特训之答题练习
     */
    @POST("/api/qs/exam/qzmn/start")
    suspend fun startQzmnExam2(
        @Query("cId") courseId: Int
    ): BaseResponse<ExamInfo>

    /**
     * 获取考试详情
     */
    @GET("/api/qs/exam/detail/{examId}")
    suspend fun getExamDetail2(@Path("examId") examId: Int): BaseResponse<ExamInfo>

    /**
     * 保存每题的答案
     */
    @POST("/api/qs/exam/saveAnswer")
    @FormUrlEncoded
    suspend fun saveExamAnswer2(
        @Field("eqId") eqId: Int,
        @Field("right") right: Boolean,
        @Field("selectedKey") selectedKey: String
    ): BaseResponse<Any>

    /**
     * 提交考试
     */
    @POST("/api/qs/exam/submit/{examId}")
    suspend fun submitExam2(@Path("examId") examId: Int): BaseResponse<Any>

    /**
     * Opens a yxwkt exam for course cId under /api/qs. cId goes in the query string of a POST that
     * has no body, and the reply is the same ExamInfo type that startQzmnExam2 and getExamDetail2
     * return. The exam steps in this interface are saveExamAnswer2, which keys each answer by
     * eqId, and submitExam2, which takes the exam id in the path. The /api/eqs exam calls use
     * separate endpoints for these same steps.
     */
    @POST("/api/qs/exam/yxwkt/start")
    suspend fun startYxwkExam2(
        @Query("cId") courseId: Int
    ): BaseResponse<ExamInfo>

    /**
     * 重置章节记录
     */
    @POST("/api/qs/chapter/resetRecord/{chId}")
    suspend fun resetChapterRecord2(
        @Path("chId") chapterId: Int
    ): BaseResponse<Any>

    /**
     * 获取课程详情信息
     */
    @GET("/api/qs/curriculum/detail/{cId}")
    suspend fun getCurriculumDetail2(
        @Path("cId") curriculumId: Int
    ): BaseResponse<CurriculumInfo>

    /**
     * 获取章节的题目 id 列表
     */
    @GET("/api/qs/chapter/qIds/{chId}")
    suspend fun getChapterQuestionIds2(
        @Path("chId") chapterId: Int
    ): BaseResponse<IdInfo>

    /**
     * 获取题目信息
     */
    @GET("/api/qs/question/detailMultiple")
    suspend fun getQuestionsMultiple2(
        @Query("qIds") questionIds: Array<Int>
    ): BaseResponse<List<QuestionInfo>>

    /**
     * 添加到收藏
     */
    @POST("/api/qs/collection/add/{qId}")
    suspend fun addCollection2(@Path("qId") questionId: Int): BaseResponse<Any>

    /**
     * 移除收藏
     */
    @POST("/api/qs/collection/remove/{qId}")
    suspend fun removeCollection2(@Path("qId") questionId: Int): BaseResponse<Any>

    /**
     * 移除错题
     */
    @POST("/api/qs/missedQuestion/remove/{qId}")
    suspend fun removeMissedQuestion2(
        @Path("qId") questionId: Int
    ): BaseResponse<Any>

    /**
     * 重置刷题记录
     */
    @POST("/api/qs/question/resetRecord/{qId}")
    suspend fun resetQuestionRecord(
        @Path("qId") questionId: Int
    ): BaseResponse<Any>

    /**
     * 重置课程记录
     */
    @POST("/api/qs/curriculum/resetRecord/{cId}")
    suspend fun resetCurriculumRecord(
        @Path("cId") curriculumId: Int
    ): BaseResponse<Any>

    /**
     * 保存每题的答案
     */
    @POST("/api/qs/question/saveAnswer")
    @FormUrlEncoded
    suspend fun saveQuestionAnswer2(
        @Field("qId") questionId: Int,
        @Field("right") right: Boolean,
        @Field("selectedKey") selectedKey: String
    ): BaseResponse<Any>
}
