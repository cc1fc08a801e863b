/*
 * Maps every PointRecord to the same fixed string, whatever the record holds.
 */
package app.pointorder

import com.velbetia.keeper.api.bean.point.PointRecord

class ExchangeTypeKey : Function1<PointRecord, String> {
    override fun invoke(record: PointRecord): String {
        return "exchange"
    }
}
