/*
 * Renders the row at index for an ApplyOnlineViewState, giving TrainItemRow an
 * ApplyOnlineStateAction and, as third argument, an ApplyDetailTrackAction.
 */
package app.train

import androidx.compose.runtime.Composable
import training.apply.ApplyOnlineViewState
import x4.NavController2

@Composable
fun TrainInfoItems(
    trainInfoList: ApplyOnlineViewState,
    listScope: NavController2,
    index: Int
) {
    val onClick = ApplyDetailTrackAction(listScope, trainInfoList, index)

    TrainItemRow(
        index,
        ApplyOnlineStateAction(trainInfoList),
        onClick
    )
}
