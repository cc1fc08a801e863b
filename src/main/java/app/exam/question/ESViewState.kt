/*
 * Immutable snapshot of an en flag plus optional curriculum and exam details.
 */
package app.exam.question

import com.velbetia.keeper.api.bean.tkn.CurriculumInfo
import com.velbetia.keeper.api.bean.tkn.ExamInfo

data class ESViewState(
    val en: Boolean = false,
    val curriculumInfo: CurriculumInfo? = null,
    val examInfo: ExamInfo? = null,
)
