/*
 * Immutable screen state whose defaults begin in the loading state with no error.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.tkn.CurriculumKind

data class SViewState(
    // 加载状态
    val isRefreshing: Boolean = true,
    val showVip: Boolean = false,
    // 科目
    val selectedIndex1: Int = 0,
    val curriculumKindList: List<CurriculumKind> = emptyList(),
    // banner
    val banners: List<Int>? = listOf(1),
    // 错误时的错误信息
    val errorInfo: String? = null,
)
