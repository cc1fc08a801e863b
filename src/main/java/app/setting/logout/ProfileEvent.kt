/*
 * Events that carry a new avatar image file or a new nickname.
 */
package app.setting.logout

import java.io.File

sealed class ProfileEvent {

    data class UpdateAvatar(val imgFile: File) : ProfileEvent()

    data class UpdateNickName(val nickName: String) : ProfileEvent()
}
