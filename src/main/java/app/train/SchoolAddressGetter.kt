package app.train

import training.apply.SchoolInfoState

/**
 * 学校地址获取器
 * 用于从UI状态中提取学校地址
 *
 * 可调用函数接口实现，可直接当作函数使用
 *
 * @param uiState UI状态
 */
class SchoolAddressGetter(
    private val uiState: SchoolInfoState
) : () -> String? {
    /**
     * 获取学校地址
     *
     * @return 学校地址，如果学校为空则返回null
     */
    override fun invoke(): String? {
        // This is read on each call and returns null when there is no school.
        return uiState.school?.address
    }
}
