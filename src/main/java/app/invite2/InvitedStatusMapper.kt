/*
 * Gives every record the same content type, the fixed string "invited".
 */
package app.invite2

import com.velbetia.keeper.api.bean.point.PointRecord

object InvitedStatusMapper : (PointRecord) -> String { override fun invoke(it: PointRecord): String = "invited" }
