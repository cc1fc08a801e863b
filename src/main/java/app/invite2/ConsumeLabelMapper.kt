/*
 * Maps every point record to the constant label "consume", whatever the record holds.
 */
package app.invite2

import com.velbetia.keeper.api.bean.point.PointRecord

object ConsumeLabelMapper : Function1<PointRecord, String> {
    override fun invoke(it: PointRecord): String {
        return "consume"
    }
}
