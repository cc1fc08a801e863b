package api.service

import android.util.Log
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.tkn.ChapterInfo
import com.velbetia.keeper.api.bean.tkn.CurriculumKind
import http.RetrofitClient
import java.io.File
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Aggregates every endpoint interface so a single Retrofit proxy serves all of them through one
 * client.
 */
interface ApiService : AuthService, VipApi, UserApi, TrainApi, FileService, FeedbackService,
    OrderApi, CertService, CommonService, ReleatedQuestionApi, EasyWrongApi, QuestionApi, ExamApi,
    CmsService, DownloadService, HospitalService, PhysicalExamApi, PointApi, ShipCompanyService,
    RecruitmentService, InnerMsgApi, ShareApi {

    // ExamApi and QuestionApi both declare these two under other paths: through ApiService they
    // are the question bank's, and getService<ExamApi>() reaches the mock exam's.
    @GET("/api/qs/curriculum/kinds")
    override suspend fun getCurriculumKinds(): BaseResponse<List<CurriculumKind>>

    @GET("/api/qs/chapter/list")
    override suspend fun getChapterList(@Query("cId") courseId: Int): BaseResponse<List<ChapterInfo>>

    companion object {
        /**
         * Created on first use, so the shared Retrofit instance is only built when a request is
         * first made.
         */
        val api: ApiService by lazy {
            val retrofit = RetrofitClient.retrofit.value
            retrofit.create(ApiService::class.java)
        }

        /**
         * Runs the request [block] on [api] on the IO dispatcher; a failure becomes a code -1
         * response carrying the message instead of a thrown exception.
         */
        suspend fun <T> call(block: suspend ApiService.() -> BaseResponse<T>): BaseResponse<T> =
            withContext(Dispatchers.IO) {
                try {
                    api.block()
                } catch (e: UnknownHostException) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                } catch (e: Throwable) {
                    Log.e("BaseRepository", "e: ${e.message}")
                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                }
            }

        /**
         * Download runs synchronously inside the flow, so the collector's dispatcher does the
         * blocking I/O.
         */
        fun download(url: String, file: File): Flow<DownloadState> = flow {
            // Base URL for Retrofit: the scheme and host, up to and including the first path slash
            val paths = url.indexOf("://").let {
                if (it != -1) {
                    url.substring(0, it + 3) to url.substring(it + 3)
                } else {
                    "" to url
                }
            }.let {
                val head = it.first
                val tail = it.second
                val index = tail.indexOf("/")
                if (index != -1) {
                    head to tail.substring(0, index + 1)
                } else {
                    head to tail
                }
            }

            // This builder is separate from the shared client, so its interceptors and headers do
            // not apply here.
            val retrofit = Retrofit.Builder()
                .baseUrl("${paths.first}${paths.second}")
                .build()

            retrofit.create(DownloadService::class.java)
                .downloadFile(url).execute()
                .let { r ->
                    if (r.isSuccessful) {
                        val responseBody = r.body()!!
                        // contentLength is -1 when the size is unknown and 0 for an empty body:
                        // then no percentage is computed, only Success at the end.
                        val total = responseBody.contentLength()
                        var read = 0L
                        var percent = 0
                        file.outputStream().use { outputStream ->
                            responseBody.byteStream().let { inputStream ->
                                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                var torq = inputStream.read(buffer)
                                while (torq >= 0) {
                                    outputStream.write(buffer, 0, torq)
                                    read += torq
                                    torq = inputStream.read(buffer)
                                    // Example: 512 of 2048 bytes read gives 25; the Long product
                                    // avoids overflow on large files.
                                    val current = if (total > 0) ((read * 100) / total).toInt() else 0
                                    // Emits only when the whole percentage rises, so a large file
                                    // produces at most about 100 progress events.
                                    if (current - percent > 0) {
                                        emit(DownloadState.InProgress(current))
                                        percent = current
                                    }
                                }
                            }
                        }
                        emit(DownloadState.Success(file))
                    } else {
                        // A non-2xx response becomes an Error carrying the response's text rather
                        // than a thrown exception.
                        emit(DownloadState.Error(IOException("$r")))
                    }
                }
        }.catch {
            emit(DownloadState.Error(it))
        }
    }
}
