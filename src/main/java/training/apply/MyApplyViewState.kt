/*
 * Immutable state for the trainings list; trainInfos is null until a load succeeds.
 */
package training.apply

import com.velbetia.keeper.api.bean.train.MyTrainInfo

data class MyApplyViewState(
    val isRefreshing: Boolean = false,
    val trainInfos: List<MyTrainInfo>? = null
)
