package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import training.apply.MyApplyViewState
import app.screen.swipeRefresh

/**
 * 培训详情列表
 *
 * @param trainState 培训详情UI实体类
 *
 */
@Composable
fun TrainListBody(trainState: MyApplyViewState) {
    // The list and the empty image share one refresh box, so pull-to-refresh also works when there
    // is nothing to show.
    // MyApplyViewModel loads once, when it is created; a pull only shows its refreshing flag.
    swipeRefresh(Modifier.fillMaxWidth(), { trainState.isRefreshing }, {}) {
        LazyColumn(modifier = Modifier.fillMaxSize(), content = LazyListContent(trainState))
        // The image appears only for a non-null, empty list; a null list shows nothing, which
        // keeps the image away before data loads.
        if (trainState.trainInfos?.isEmpty() == true) {
            // The vertical scroll lets the refresh gesture reach the empty state even though the
            // content does not fill the screen.
            Box(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.Center
            ) {
                Image(painterResource(com.velbetia.keeper.R.mipmap.ic_empty), contentDescription = "")
            }
        }
    }
}
