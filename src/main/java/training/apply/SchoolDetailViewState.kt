/*
 * Immutable view state holding an optional train list and school, both null by default.
 */
package training.apply

import com.velbetia.keeper.api.bean.train.SchoolInfo
import com.velbetia.keeper.api.bean.train.TrainInfo

data class SchoolDetailViewState(
    val trainList: List<TrainInfo>? = null,
    val school: SchoolInfo? = null
)
