/*
 * Reads the train id at index i, returning 0 when there is no list.
 */
package app.train

import com.velbetia.keeper.api.bean.train.TrainInfo
import training.apply.TrainListViewModel

internal fun TrainIdAt(viewModel: TrainListViewModel, i: Int): Int {
    val list: List<TrainInfo>? = viewModel.trainList
    return list?.get(i)?.id ?: 0
}
