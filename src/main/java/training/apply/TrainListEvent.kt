/*
 * Events for a training list: four switch events carry a chosen index, Search carries query text,
 * and Reset has no data.
 */
package training.apply

sealed class TrainListEvent {
    data class SwitchArea(val index: Int) : TrainListEvent()
    data class SwitchSchool(val index: Int) : TrainListEvent()
    data class SwitchTrainType(val index: Int) : TrainListEvent()
    data class SwitchMonth(val index: Int) : TrainListEvent()
    data class Search(val text: String) : TrainListEvent()
    object Reset : TrainListEvent()
}
