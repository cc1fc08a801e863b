/*
 * Renders the order at a given index of a fixed list as an OrderItem, for use as lazy item
 * content.
 */
package app.pointorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.point.PointOrder

// Item content for one point order of the list
class PointOrderItems(
    private val records: List<PointOrder>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within records, or the lookup throws.
        val record = records[index]
        OrderItem(navController, record)
    }
}
