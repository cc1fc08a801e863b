/*
 * Renders one TrainInfo row: it takes trainInfos[index] and gives TrainItemRow the index, a
 * TrainInfoAction and an ApplyDetailAction2 built from it.
 */
package app.train

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.train.TrainInfo
import x4.NavController2

@Composable
fun TrainInfoItem(
    trainInfos: List<TrainInfo>,
    listScope: NavController2,
    index: Int
) {
    val trainInfo = trainInfos[index]

    TrainItemRow(
        index,
        TrainInfoAction(trainInfo),
        ApplyDetailAction2(listScope, trainInfo)
    )
}
