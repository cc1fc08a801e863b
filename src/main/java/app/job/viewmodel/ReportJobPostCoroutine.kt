package app.job.viewmodel

import app.base.handleResponse
import android.util.Log
import app.job.viewmodel.JobPostDetailViewModel.Companion.reportJob
import com.velbetia.keeper.api.bean.BaseResponse
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportJobPostCoroutine(private val viewModel: JobPostDetailViewModel) {
    suspend fun invoke() {
        // The request runs on the IO dispatcher. Failures come back as a code -1 response instead
        // of being thrown.
        val response: BaseResponse<Any?> = withContext(Dispatchers.IO) { ReportRequestCoroutine(viewModel).invoke() }
        viewModel.handleResponse(response) { ReportUpdateCoroutine(viewModel).invoke() }
        // Runs whatever the response was, reloading the position's state.
        viewModel.reportJob()
    }

    internal class ReportRequestCoroutine(private val viewModel: JobPostDetailViewModel) {
        suspend fun invoke(): BaseResponse<Any?> {
            try {
                val it = viewModel.getService()
                // With no position loaded, id 0 is sent.
                val positionId = viewModel.jobDetail.position?.id ?: 0
                val reportContent = viewModel.reportParam
                // For example, ["a", "b"] becomes "a,b".
                val reasons = reportContent.reasons.joinToString(separator = ",")
                return it.reportRecruitment(
                    reportType = reportContent.reasonType,
                    content = reportContent.content,
                    positionId = positionId,
                    reason = reasons
                )
            } catch (e: UnknownHostException) {
                // Caught before Throwable so a missing network gets its own fixed message.
                Log.e("BaseRepository", "e: ${e.message}")
                return BaseResponse<Any?>(
                    code = -1,
                    message = "当前网络不可用"
                )
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: ${e.message}", e)
                return BaseResponse<Any?>(
                    code = -1,
                    message = e.message ?: "请求异常"
                )
            }
        }
    }

    internal class ReportUpdateCoroutine(private val viewModel: JobPostDetailViewModel) {
        suspend fun invoke() {
            // Copies the current params with reported set, keeping every other field.
            viewModel.companyState.value = viewModel.reportParam.copy(reported = true)
        }
    }
}
