/*
 * Immutable order-form state: goods, quantity (default 1), remarks and candidate recipient
 * addresses.
 */
package app.integral

import com.velbetia.keeper.api.bean.goods.GoodsInfo
import com.velbetia.keeper.api.bean.user.RecipientAddress

data class OrderState(
    val goodsInfo: GoodsInfo? = null,
    val recipientAddressList: List<RecipientAddress>? = null,
    val goodsCount: Int = 1,
    val remarks: String = ""
) {
    /**
     * Picks the address with firstChoice true, else the first one; null when the list is null or
     * empty.
     */
    val defaultAddress: RecipientAddress?
        get() = recipientAddressList?.find { it.firstChoice == true }
            ?: recipientAddressList?.firstOrNull()
}
