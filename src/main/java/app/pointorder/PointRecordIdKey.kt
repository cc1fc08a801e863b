/*
 * Uses a point record's nullable id as its key value.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.point.PointRecord

class PointRecordIdKey : Function1<PointRecord, Int?> {
    override fun invoke(record: PointRecord): Int? {
        return record.id
    }
}
