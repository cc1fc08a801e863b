/*
 * Immutable view state whose isAutoRemoveMissed default is read from UserSession at each
 * construction that omits it.
 */
package app.exam.viewmodel

import app.session.UserSession
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo

data class WViewState(
    val isWrong: Boolean = true,
    val isAutoRemoveMissed: Boolean = UserSession.hasRemoveAutoFlag(),
    val curriculumInfoList: List<CurriculumInfo> = emptyList(),
    val desc: String = "",
)
