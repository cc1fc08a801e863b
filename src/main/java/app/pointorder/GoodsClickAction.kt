/*
 * Binds one GoodsInfo to a click handler, giving a no-argument callback.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.goods.GoodsInfo

class GoodsClickAction(
    val onClick: (GoodsInfo) -> Unit,
    val info: GoodsInfo
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(info)
    }
}
