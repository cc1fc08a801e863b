/*
 * Immutable snapshot of the apply-detail screen; ApplyDetailViewModel replaces it through copy,
 * and trainAd starts as an empty list rather than null.
 */
package training.apply

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.train.SchoolInfo
import com.velbetia.keeper.api.bean.train.TrainInfo

data class ApplyDetailViewState(
    val inited: Boolean = false,
    val id: Int? = null,
    val trainInfo: TrainInfo? = null,
    val school: SchoolInfo? = null,
    val trainAd: List<BannerItem>? = emptyList(),
    val projectId: Int? = null
)
