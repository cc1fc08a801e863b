/*
 * Gives the poster url at an index from the current goods, or an empty string when there are no
 * posters; otherwise the index must be in range.
 */
package app.pointorder

import androidx.compose.runtime.MutableState
import com.velbetia.keeper.api.bean.goods.GoodsInfo

class PosterUrlSelector(private val goodsState: MutableState<GoodsInfo>) : (Int) -> String {
    override fun invoke(it: Int): String {
        val goods = goodsState.value
        return if (goods.getPosterList().isNotEmpty()) goods.getPosterList()[it] else ""
    }
}
