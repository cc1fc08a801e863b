/*
 * Key function for indexed order lists that ignores the index and returns the order's id.
 */
package app.address

import com.velbetia.keeper.api.bean.order.OrderInfo
import kotlin.jvm.internal.Lambda

object OrderIdKey : Lambda<Any>(2), Function2<Int, OrderInfo, Any> {

    override fun invoke(index: Int, orderInfo: OrderInfo): Any {
        return orderInfo.id
    }
}
