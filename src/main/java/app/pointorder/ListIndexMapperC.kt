/*
 * Maps a list position to whatever PointRecordKeyMapper returns for the record there; indices
 * outside the list throw.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.point.PointRecord

/**
 * 列表项索引映射函数
 */
class ListIndexMapperC(
    private val items: List<PointRecord>,
    private val mapper: PointRecordKeyMapper
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}
