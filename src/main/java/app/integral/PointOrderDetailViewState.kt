/*
 * Immutable screen state; while order is null, load, confirm and delay all return early.
 */
package app.integral

import com.velbetia.keeper.api.bean.point.PointOrder

data class PointOrderDetailViewState(
    val order: PointOrder? = null
)
