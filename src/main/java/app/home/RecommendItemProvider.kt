/*
 * Returns the same RecommendItem, given at construction, on every call.
 */
package app.home

import com.velbetia.keeper.api.bean.common.RecommendItem

class RecommendItemProvider(
    private val item: RecommendItem
) : () -> RecommendItem {
    override fun invoke(): RecommendItem {
        return item
    }
}
