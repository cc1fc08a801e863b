package app.pointorder

import com.velbetia.keeper.api.bean.point.PointOrder

// Selects a point order's id
object OrderIdSelector : (PointOrder) -> Any {
    /**
     * Typed as Any so it fits a lazy-list key selector.
     */
    override fun invoke(item: PointOrder): Any = item.id
}
