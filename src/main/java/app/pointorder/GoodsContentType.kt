/*
 * Gives every GoodsInfo the same constant string, whatever the item holds.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.goods.GoodsInfo

class GoodsContentType : Function1<GoodsInfo, String> {
    override fun invoke(item: GoodsInfo): String {
        return "item"
    }
}
