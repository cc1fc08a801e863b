/*
 * Uploads one image file as the resume avatar. A multipart request carries a "type" field and the
 * file under "files", and it runs on the IO dispatcher with thrown errors turned into code -1
 * responses. When the response data is not null, the first returned item's absolute path becomes
 * `resumeHead` in the resume form. `ResumeChangedEvent` is then emitted even if that data was
 * null.
 */
package app.resume.vm

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import com.blankj.utilcode.util.FileUtils
import com.velbetia.keeper.api.bean.BaseResponse
import java.io.File
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadAvatarLambda(
    private val file: File,
    private val viewModel: ResumeViewModel
) {
    suspend operator fun invoke() {
        // This plain form field labels the upload as an avatar; the file itself goes in a separate
        // part.
        val avatar = MultipartBody.Part.createFormData("type", "avatar")
        // The part's file name comes from the file's path, and its media type is the wildcard
        // image type.
        val avatarUrls = MultipartBody.Part.createFormData(
            "files",
            FileUtils.getFileName(file),
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        withContext(Dispatchers.IO) {
            // Request failures are turned into an error response instead of being thrown
            try {
                viewModel.getService().uploadFiles(avatar, listOf(avatarUrls))
            } catch (e: UnknownHostException) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = "当前网络不可用")
            } catch (e: Throwable) {
                Log.e("BaseRepository", "e: " + e.message)
                BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
            }
        }.also {
            viewModel.handleResponse(it) { urls ->
                if (urls != null) {
                    // Only the first element of the returned list is used, and its `absolutePath`
                    // is stored as the avatar.
                    val form = viewModel.getState().resumeForm.copy(resumeHead = urls[0].absolutePath)
                    // The state is read again so the copy keeps every other part of the current
                    // state and replaces only the resume form.
                    viewModel.state.value = viewModel.getState().copy(resumeForm = form)
                }
                viewModel.send(ViewEvent.ResumeChangedEvent)
            }
        }
    }
}
