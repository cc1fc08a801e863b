/*
 * Holds the curriculum kind list and two optional indices, both null by default.
 */
package app.exam.question

import com.velbetia.keeper.api.bean.tkn.CurriculumKind

data class QBViewState(
    val curriculumKindList: List<CurriculumKind> = emptyList(),
    val index1: Int? = null,
    val index2: Int? = null,
)
