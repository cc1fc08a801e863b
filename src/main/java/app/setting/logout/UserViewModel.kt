package app.setting.logout

import api.service.ApiServices
import api.service.FileService
import app.base.BaseViewModel
import app.base.ViewEvent.FinishEvent
import app.base.ViewEvent.ShowToast
import app.session.UserSession
import c0.UiStateHolder
import com.blankj.utilcode.util.FileUtils
import com.velbetia.keeper.api.bean.file.FileInfo
import m7.AppLogger
import vf.v_2
import vf.z_2

/**
 * Handles profile edits and writes each server result back into the stored user profile.
 */
class UserViewModel : BaseViewModel() {

    init {
        AppLogger.i(tag, "init ----------->")
        UiStateHolder.setState(UserViewState())
    }


    fun handleEvent(action: ProfileEvent) {
        when (action) {
            is ProfileEvent.UpdateAvatar -> {
                launch {

                    val partSessionId = v_2.c_2.a_2.b("avatar")

                    val file = action.imgFile
                    val fileName = FileUtils.getFileName(file)
                    // an unparsable content type leaves the file part without one
                    val mediaType = try {
                        wf.c_2.a("image/*")
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    val filePart = v_2.c_2.a_2.c("files", fileName, z_2(file, mediaType))

                    val response = call {
                        val fileService: FileService = getService()
                        fileService.uploadFiles(partSessionId, listOf(filePart))
                    }

                    handleResponse(response) {
                        val fileInfos: List<FileInfo>? = it

                        // A null upload result ends the flow silently, with no profile update and
                        // no toast.
                        if (fileInfos == null) return@handleResponse

                        // The profile update runs only after the upload succeeds, since it needs
                        // the server path.
                        val response = call {
                            val apiServices: ApiServices = getService()
                            // Only the first uploaded file's path is sent, and an empty list would
                            // throw here.
                            apiServices.updateProfile(fileInfos[0].absolutePath)
                        }

                        handleResponse(response) {
                            // Updates the stored copy so the new avatar is visible without
                            // refetching, and a missing stored profile stays null.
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

                    // Accepts one to twelve characters, counted as UTF-16 units, so "" and a
                    // 13-character name are both rejected before any request.
                    if (nickName.isNullOrEmpty() || nickName.length > 12) {
                        send(ShowToast("请输入正确的昵称"))
                        return@launch
                    }
                    val response = call {
                        val apiServices: ApiServices = getService()
                        apiServices.updateProfile(nickname = nickName)
                    }


                    handleResponse(response) {

                        val userProfile = UserSession.loadUserProfile()

                        userProfile?.nickname = it?.nickname
                        UserSession.saveUserProfile(userProfile)

                        send(ShowToast("修改成功"))

                        // Unlike the avatar flow, a nickname change also closes the screen.
                        send(FinishEvent)

                    }
                }

            }
        }
    }

}
