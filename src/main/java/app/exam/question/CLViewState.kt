/*
 * Immutable screen state holding a chapter list and an optional curriculum, both empty by default.
 */
package app.exam.question

import com.velbetia.keeper.api.bean.tkn.ChapterInfo
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo

data class CLViewState(
    val en: Boolean = false,
    val chapterInfoList: List<ChapterInfo> = emptyList(),
    val curriculumInfo: CurriculumInfo? = null,
)
