/*
 * A click callback that navigates to the order detail route. It passes the order under the key
 * "info" and uses single-top launch options.
 */
package app.pointorder

import androidx.navigation.navOptions
import app.navigation.navigateWithParams
import com.velbetia.keeper.api.bean.point.PointOrder

class TrackOrderDetailClick(
    val navController: x4.i_2,
    val order: PointOrder
) : Function0<Unit> {
    override fun invoke() {
        val orderArgs = listOf(Pair("info", order))
        val options = navOptions(PopUpInclusiveOptions())
        navController.navigateWithParams("integral_order_detail", orderArgs, options)
    }
}
