/*
 * Holds the fetched curriculum detail with a description string.
 */
package app.exam.question

import com.velbetia.keeper.api.bean.tkn.CurriculumInfo

data class QSViewState(
    val curriculumInfo: CurriculumInfo? = null,
    val desc:String = ""
)
