package app.job.viewmodel

import app.base.handleResponse
import app.base.BaseViewModel
import com.blankj.utilcode.util.FileUtils
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.file.FileInfo
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import api.service.ApiService
import api.service.FileService

class JobImageUploader(
    val imageFile: File,
    val viewModel: JobPostDetailViewModel,
) {
    suspend fun upload() {
        // The "report" part is built before the file part and sent with every upload.
        val reportPart = MultipartBody.Part.b("report")

        val fileName = FileUtils.getFileName(imageFile)
        val mediaType = try {
            "image/*".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }

        val mediaPartBody = MultipartBody.Part.createFormData(
            name = "files",
            filename = fileName,
            body = imageFile.asRequestBody(mediaType)
        )
        val response = JobImageUploadRequest(viewModel, reportPart, mediaPartBody).run()
        viewModel.handleResponse(response, JobImageListUpdater(viewModel)::invoke)
    }

    class JobImageListUpdater(val viewModel: JobPostDetailViewModel) {
        suspend operator fun invoke(files: List<FileInfo>?) {
            files?.let {
                viewModel.mutableReportState.value = viewModel.reportState.copy(
                    images = viewModel.reportState.images.toMutableList().apply {
                        // Only the first returned file is appended, so an empty non-null list
                        // would throw here; a null list leaves the images unchanged.
                        add(files.first().absolutePath)
                    }
                )
            }
        }
    }

    class JobImageUploadRequest(
        private val viewModel: JobPostDetailViewModel,
        private val reportPart: MultipartBody.Part,
        private val filePart: MultipartBody.Part,
    ) {
        suspend fun run(): BaseResponse<List<FileInfo>> {
            return ApiService.call {
                viewModel.run {
                    // Exactly one file part is sent per request, wrapped in a single-element list.
                    getService()
                }.uploadFiles(
                    report = reportPart,
                    files = listOf(filePart)
                )
            }
        }
    }
}
