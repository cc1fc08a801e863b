/*
 * Returns a point record's id from getId() as a nullable Any.
 */
package app.invite2

import com.velbetia.keeper.api.bean.point.PointRecord

object PointIdSelector : Function1<PointRecord, Any?> {
    override fun invoke(it: PointRecord): Any? {
        return it.getId()
    }
}
