/*
 * Immutable snapshot of the form, the loaded training data and the current order.
 * ApplyPayViewModel changes it only through copy, and empty strings or false mean a field is
 * unfilled.
 */
package training.apply

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.train.OrderInfo
import com.velbetia.keeper.api.bean.train.TrainInfo

data class ApplyPayViewState(
    val trainAd: List<BannerItem>? = listOf(),
    val trainInfo: TrainInfo? = null,
    val projectId: Int? = null,
    val orderInfo: OrderInfo? = null,
    val name: String = "",
    val phone: String = "",
    val idNumber: String = "",
    val remark: String = "",
    val isAgree: Boolean = false,
    val payIndex: Int = 0,
    val paySuccess: Boolean = false
)
