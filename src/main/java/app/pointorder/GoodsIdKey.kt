/*
 * Uses a goods item's nullable id as its key value.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.goods.GoodsInfo

class GoodsIdKey : Function1<GoodsInfo, Int?> {
    override fun invoke(item: GoodsInfo): Int? {
        return item.id
    }
}
