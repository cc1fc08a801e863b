/*
 * Returns data[idx]; it throws if data or the entry is null, or if idx is out of range.
 */
package app.train

import com.velbetia.keeper.api.bean.train.TrainInfo
import training.apply.ApplyOnlineViewState

class TrainInfoAtIndex(val viewModel: ApplyOnlineViewState) : Function1<Int, TrainInfo> {
    override fun invoke(idx: Int): TrainInfo {
        return viewModel.data?.get(idx)!!
    }
}
