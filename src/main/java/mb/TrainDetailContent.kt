/*
 * Renders a SchoolDetailViewState as a full-size scrolling list on the page background color. The
 * caller supplies the LazyListState, so the scroll position is kept outside this composable. The
 * list items come from ListScreenBuilder, which receives every other argument unchanged.
 */
package mb

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jf.e0_2
import k0.o3
import training.apply.SchoolDetailViewState
import app.theme.AppColors
import x4.m0_2

/** 列表屏幕内容 — LazyColumn 包裹 */
@Composable
internal fun TrainDetailContent(
    listState: LazyListState,
    cardState: SchoolDetailViewState,
    coroutineScope: e0_2,
    scope: o3,
    context: Context,
    navController: m0_2
) {
    // The 15dp bottom value is content padding, so when the list is scrolled to its end the last
    // item stops 15dp above the bottom edge.
    LazyColumn(
        modifier = Modifier
            .background(AppColors.pageBackground(MaterialTheme.colorScheme))
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 15.dp),
        content = ListScreenBuilder(cardState, coroutineScope, scope, context, navController)
    )
}
