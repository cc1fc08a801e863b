/*
 * Builds the curriculum screen body: a full-size column with a scrollable header card on top and,
 * below it, content chosen from the view state. An error message takes precedence, then a two-pane
 * view of curriculum kinds, and otherwise an empty scrollable column. In the two-pane view the
 * pager cannot be swiped, so its page changes come only through pagerState, which the list builder
 * also receives along with the view model and coroutine scope.
 */
package app.exam

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.exam.viewmodel.SViewState
import app.exam.viewmodel.SecondViewModel
import app.theme.cardShape
import app.theme.errorTextColor
import app.theme.pageBackground
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.RefreshBoxContent(
    pagerState: PagerState,
    navController: NavHostController,
    viewState: SViewState,
    viewModel: SecondViewModel,
    scope: CoroutineScope,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.pageBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits in its own vertically scrollable box with 16 dp padding, sized to its
        // content, so it stays above whichever body branch follows.
        Box(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // A white card with 10 dp elevation and the theme's cardShape; the header inside gets
            // navController for its own navigation.
            Card(
                modifier = Modifier,
                shape = MaterialTheme.shapes.cardShape,
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
            ) {
                HeaderCardContent(navController)
            }
        }
        when {
            // A non-null errorInfo wins even when curriculumKindList has items, so only the
            // message is shown.
            viewState.errorInfo != null -> {
                // weight(1f) gives the text the column's height left under the header, and the
                // text scrolls when it is longer than that.
                Text(
                    text = viewState.errorInfo!!,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.errorTextColor
                    )
                )
            }
            // Reached only with no error and a non-empty kind list; an empty list with no error
            // falls through to the empty column.
            viewState.curriculumKindList.isNotEmpty() -> {
                Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // A list fixed at 120 dp wide that fills the row's height; its items come from
                    // CurriculumListBuilder.
                    LazyColumn(
                        modifier = Modifier.width(120.dp).fillMaxHeight(),
                        content = CurriculumListBuilder(viewState, viewModel, scope, pagerState)
                    )
                    // userScrollEnabled = false blocks swipes, and each page index is rendered by
                    // CurriculumPagerPage.
                    VerticalPager(
                        state = pagerState,
                        userScrollEnabled = false
                    ) { page ->
                        CurriculumPagerPage(page, viewModel, navController)
                    }
                }
            }
            else -> {
                // Fallback when there is neither an error nor any kind: an empty scrollable
                // column.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                }
            }
        }
    }
}
