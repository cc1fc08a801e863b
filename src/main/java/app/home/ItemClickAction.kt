/*
 * A click callback that calls itemGetter on each tap and passes the result to onClick.
 */
package app.home

class ItemClickAction(private val itemGetter: () -> com.velbetia.keeper.api.bean.common.RecommendItem, private val onClick: (com.velbetia.keeper.api.bean.common.RecommendItem) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick(itemGetter())
    }
}
