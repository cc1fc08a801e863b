/*
 * Uses a record's id as its lazy-list key, so ids must be unique.
 */
package app.invite2

import com.velbetia.keeper.api.bean.point.PointRecord

object PointRecordIdMapper : (PointRecord) -> Any { override fun invoke(it: PointRecord): Any = it.id }
