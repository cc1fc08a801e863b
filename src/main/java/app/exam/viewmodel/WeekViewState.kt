/*
 * Immutable screen state for the week view. Both fields start as null until loaded, and updates
 * replace the state with a copy.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.ew.EasyWrongInfo
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo

data class WeekViewState(
    val curriculumInfo: CurriculumInfo? = null,
    val easyWrongInfo: EasyWrongInfo? = null
)
