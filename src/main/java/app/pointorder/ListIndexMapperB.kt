/*
 * Maps a list position to whatever PointOrderIdMapper returns for the order there; indices outside
 * the list throw.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.point.PointOrder

/**
 * 列表项索引映射函数
 */
class ListIndexMapperB(
    private val items: List<PointOrder>,
    private val mapper: PointOrderIdMapper
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}
