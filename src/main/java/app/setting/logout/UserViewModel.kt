/*
 * Turns avatar and nickname edits into server calls, then copies each server answer into the
 * stored session profile. An avatar change chains two calls: a multipart upload, then a profile
 * update that uses the uploaded path. A nickname change is checked locally first. Results reach
 * the screen as toast and finish view events.
 */
package app.setting.logout

import app.base.handleResponse
import api.service.ApiService
import api.service.FileService
import app.base.BaseViewModel
import app.base.ViewEvent.FinishEvent
import app.base.ViewEvent.ShowToast
import app.session.UserSession
import com.blankj.utilcode.util.FileUtils
import com.velbetia.keeper.api.bean.file.FileInfo
import app.util.AppLogger
import androidx.compose.runtime.mutableStateOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserViewModel : BaseViewModel() {

    val state = mutableStateOf(UserViewState())

    init {
        AppLogger.i(TAG, "init ----------->")
    }


    fun handleEvent(action: ProfileEvent) {
        when (action) {
            is ProfileEvent.UpdateAvatar -> {
                launch {

                    // Sends the form field type=avatar beside the file part.
                    val partSessionId = MultipartBody.Part.createFormData("type", "avatar")

                    val file = action.imgFile
                    val fileName = FileUtils.getFileName(file)
                    // an unparsable content type leaves the file part without one
                    val mediaType = try {
                        "image/*".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    // The image goes under the field name files with its own file name, and the
                    // upload call takes a list of such parts.
                    val filePart = MultipartBody.Part.createFormData("files", fileName, file.asRequestBody(mediaType))

                    val response = ApiService.call {
                        val fileService: FileService = getService()
                        fileService.uploadFiles(partSessionId, listOf(filePart))
                    }

                    // The profile update runs only inside this success block, so a failed upload
                    // never changes the profile.
                    handleResponse(response) {
                        val fileInfos: List<FileInfo>? = it

                        // A null upload result ends the chain with no toast.
                        if (fileInfos == null) return@handleResponse

                        val response = ApiService.call {
                            val apiServices: ApiService = getService()
                            // The absolutePath of the first returned file becomes the new avatar
                            // value.
                            apiServices.updateProfile(fileInfos[0].absolutePath)
                        }

                        handleResponse(response) {
                            // Only headUrl is replaced in the stored profile, and its value comes
                            // from the update response; the other fields stay as loaded.
                            val userProfile = UserSession.loadUserProfile()
                            userProfile?.headUrl = it?.headUrl
                            UserSession.saveUserProfile(userProfile)
                            send(ShowToast("修改成功"))
                        }
                    }
                }
            }

            is ProfileEvent.UpdateNickName -> {
                launch {

                    val nickName = action.nickName

                    // A null, empty or over-12-character name is rejected before any request, so a
                    // 13-character name only gets the error toast.
                    if (nickName.isNullOrEmpty() || nickName.length > 12) {
                        send(ShowToast("请输入正确的昵称"))
                        return@launch
                    }
                    val response = ApiService.call {
                        val apiServices: ApiService = getService()
                        apiServices.updateProfile(nickname = nickName)
                    }


                    handleResponse(response) {

                        val userProfile = UserSession.loadUserProfile()

                        // Stores the nickname as the server returned it, not the typed value.
                        userProfile?.nickname = it?.nickname
                        UserSession.saveUserProfile(userProfile)

                        send(ShowToast("修改成功"))

                        // Sent after the toast and only on success, so a rejected or failed update
                        // sends no FinishEvent.
                        send(FinishEvent)

                    }
                }

            }
        }
    }

}
