/*
 * Supplies the body of a lazy list of schools. On each call it reads the school list from the UI
 * state once, treating a null list as empty. It then registers one item per school, and each
 * item's key, content type and content are all looked up by index in that same list.
 */
package app.train

import androidx.compose.foundation.lazy.LazyListScope
import training.apply.SchoolListState

/**
 * LazyColumn内容构建器
 * 构建支持项目点击的学校列表
 *
 * @param uiState UI状态，包含学校列表数据
 * @param viewModel 传给列表项点击处理器的对象
 */
class LazyColumnContent(
    private val uiState: SchoolListState,  // UI状态
    private val viewModel: x4.m0_2
) : (LazyListScope) -> Unit {
    /**
     * 构建LazyColumn内容
     *
     * @param scope LazyColumn作用域，可以添加items
     */
    override fun invoke(scope: LazyListScope) {
        // 获取学校列表，如果为null则使用空列表
        val schools = uiState.schools ?: emptyList()
        // 列表项的key选择器
        val keySelector = SchoolKeySelector
        // 列表项的内容类型选择器
        val contentTypeSelector = SchoolContentTypeSelector
        // 获取列表大小
        val itemCount = schools.size
        // 内容渲染器：为每个索引生成UI
        val itemContent = SchoolListItemContent(schools, viewModel)

        // With a null or empty school list the count is 0, so no items are registered and none of
        // the per-index lambdas ever runs.
        scope.items(
            count = itemCount,
            key = keySelector?.let { SchoolIndexKey(schools, it) },
            contentType = SchoolIndexContentType(schools, contentTypeSelector),
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
