/*
 * Holds the screen state, and builds a title from the curriculum counts with a zero-count
 * placeholder when no curriculum is loaded.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo

data class FViewState(
    val isRefreshing: Boolean = false,
    val banners: List<BannerItem>? = null,
    val curriculumInfo: CurriculumInfo? = null
) {
    /**
     * For example, navName "Math", 3 answered and 10 visible gives "Math(3/10)".
     */
    val title: String = if (curriculumInfo == null) {
        "海量题库免费用(0/0)"
    } else {
        "${curriculumInfo.navName}(${curriculumInfo.userAnsweredCount}/${curriculumInfo.visibleQuestionCount})"
    }
}
