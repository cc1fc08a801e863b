/*
 * Shows a full-size scrolling list with one MyTrainCard per train, in list order; an empty list
 * shows nothing.
 */
package mb

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velbetia.keeper.api.bean.train.MyTrainInfo

@Composable
internal fun TrainListItem(trains: List<MyTrainInfo>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Items are identified by their index only.
        items(trains.size) { index ->
            MyTrainCard(trains[index])
        }
    }
}
