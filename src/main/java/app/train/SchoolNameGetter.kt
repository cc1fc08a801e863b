package app.train

import training.apply.SchoolInfoState

/**
 * 学校名称获取器
 * 用于从UI状态中提取学校名称
 *
 * 可调用函数接口实现，可直接当作函数使用
 *
 * @param uiState UI状态
 */
class SchoolNameGetter(
    private val uiState: SchoolInfoState
) : () -> String? {
    /**
     * 获取学校名称
     *
     * @return 学校名称，如果学校为空则返回null
     */
    override fun invoke(): String? {
        // This is read on each call, so it follows later changes to uiState.school; it is null
        // when there is no school.
        return uiState.school?.name
    }
}
