/*
 * Passes each submitted string, unchanged, to the view model's onAction as TrainListEvent.Search.
 */
package app.train

import training.apply.ApplyOnlineViewModel2
import training.apply.TrainListEvent

// 输入搜索框的回调类
class InputSubmitAction(private val listener: ApplyOnlineViewModel2) : (String) -> Unit {
    override fun invoke(value: String) {
        listener.onAction(TrainListEvent.Search(value))
    }
}
