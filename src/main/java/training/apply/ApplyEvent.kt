/*
 * Sealed events: pick a project by id, or init with optional id and TrainInfo.
 */
package training.apply

import com.velbetia.keeper.api.bean.train.TrainInfo

//申请详情事件
sealed class ApplyEvent {
    data class SelectProject(val id: Int) : ApplyEvent()

    //数据传递
    data class Init(val id: Int?, val info: TrainInfo?) : ApplyEvent()
}
