/*
 * Item content for a lazy order list: it renders OrderItem for orders[index] and skips work when
 * the composer allows it.
 */
package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.velbetia.keeper.api.bean.order.OrderInfo

class OrderItemContent(
    private val orders: List<OrderInfo>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyListItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        i: Int
    ) {
        var flags = i
        // A zero bit slot is filled from composer.changed: 4 or 32 when the value changed, and 2
        // or 16 when it did not.
        if ((flags and 0xE) == 0) {
            flags = flags or if (composer.changed(lazyListItemScope)) 4 else 2
        }
        if ((flags and 0x70) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }

        // It recomposes unless the masked flags equal 0x92 and the composer is skipping; for
        // example, a changed index adds 32 and forces recomposition.
        if ((flags and 0x2DB) != 0x92 || !composer.skipping) {
            val item = orders[index]
            composer.startReplaceableGroup(2082262781)
            OrderItem(item, composer, 8)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
