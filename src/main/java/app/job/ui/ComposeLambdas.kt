/*
 * Holds Compose content blocks written as classes with an invoke operator, so each can be passed
 * as a lambda. AppContent builds a navigation controller, a two-page-count pager state and a job
 * view model, and hands all three to Job_Resume. FilterButton draws a text label followed by a
 * small icon inside a row. The two empty-placeholder classes draw the same centered empty image
 * for a lazy-list item. The classes share no state, so they can be invoked in any order.
 */
package app.job.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import app.theme.textSecondary
import app.job.viewmodel.JobViewModel

class ComposeLambdas {

    class AppContent {

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        operator fun invoke() {
            val context = LocalContext.current
            // The controller and view model are remembered, so recomposition of this lambda
            // keeps the same instances.
            val navController = remember(context) { NavHostController(context) }
            // The page count comes from ConstantTwoLambda, so the number of pages is set there and
            // not here.
            val pagerState = rememberPagerState(pageCount = ConstantTwoLambda)
            // This remember has no key, so the view model is kept while AppContent stays in
            // composition and is created again only after AppContent leaves composition and comes
            // back.
            val viewModel = remember { JobViewModel() }
            Job_Resume(
                navController,
                pagerState,
                viewModel
            )
        }
    }

    class FilterButton {

        @Composable
        operator fun invoke(p1: RowScope) {
            with(p1) {
                // The label uses the secondary text color at 15sp and normal weight. The icon
                // after it is placed by the surrounding row.
                Text(
                    "筛选",
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W400
                    )
                )
                // The start padding of 3dp is the gap between the label and the 13dp icon.
                Image(
                    painter = painterResource(R.mipmap.ic_shaixuan),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 3.dp)
                        .size(13.dp)
                )
            }
        }
    }

    class EmptyPlaceholderItem {

        @Composable
        operator fun invoke(p1: LazyItemScope) {
            with(p1) {
                // The box fills the space the item is given and centers the image, so the image
                // sits in the middle of the list area.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(com.velbetia.keeper.R.mipmap.ic_empty),
                        contentDescription = ""
                    )
                }
            }
        }
    }

    class EmptyPlaceholderItemSecond {

        @Composable
        operator fun invoke(p1: LazyItemScope) {
            with(p1) {
                // Draws exactly what EmptyPlaceholderItem draws.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(com.velbetia.keeper.R.mipmap.ic_empty),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}
