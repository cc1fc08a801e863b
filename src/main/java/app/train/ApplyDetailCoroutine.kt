/*
 * Sends one Init event to the view model, carrying the optional train id and the train info.
 */
package app.train

import com.velbetia.keeper.api.bean.train.TrainInfo
import training.apply.ApplyDetailViewModel
import training.apply.ApplyEvent

// 申请详情页启动时发送初始化事件
fun ApplyDetailCoroutine(viewModel: ApplyDetailViewModel, trainId: Int?, displayInfo: TrainInfo) {
    viewModel.dispatch(ApplyEvent.Init(trainId, displayInfo))
}
