/*
 * Lays out a top bar row with segmented tabs on the left and a search field filling the rest. The
 * tabs read the selected index from the keyword state. Selecting a tab launches a coroutine that
 * jumps the pager to that page. Tapping the search field navigates to the job search route. Tab
 * selection and pager position are linked only through these two paths.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.screen.SegmentedTabs
import app.screen.Style
import app.theme.searchShape
import com.velbetia.keeper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JobSearchBarContent(
    private val keyword: State<Int>,
    private val scope: CoroutineScope,
    private val listState: PagerState,
    private val navigator: NavHostController
) {
    @Composable
    @UiComposable
    operator fun invoke(barScope: BoxScope) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tabs get their width from IntrinsicSize.Max, so they are as wide as their widest
            // content and the search field takes the remainder.
            SegmentedTabs(
                Modifier.width(IntrinsicSize.Max).height(28.dp), tabTitles,
                indexState = remember { { keyword.value } },
                style = Style.DEFAULT,
                onSelect = { index ->
                    scope.launch {
                        // scrollToPage suspends, so it runs in the supplied scope. It jumps to the
                        // page without animating.
                        listState.scrollToPage(index)
                    }
                }
            )
            // The modifier order matters here. The translucent background is drawn in the shape,
            // and clip before clickable bounds the touch ripple to that shape. The last padding
            // only insets the content inside the 37 dp tall clickable area.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp, end = 10.dp)
                    .background(Color.White.copy(alpha = 0.3f), MaterialTheme.shapes.searchShape)
                    .clip(MaterialTheme.shapes.searchShape)
                    .height(37.dp)
                    .clickable {
                        // Opens the registered job search destination.
                        navigator.navigate("job_search")
                    }
                    .padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Placeholder text at half the onPrimary alpha. weight(1f) pushes the search icon
                // to the right end.
                Text(
                    text = "职位/公司/内容",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                    style = TextStyle(fontSize = 14.sp)
                )
                // The icon is fixed at 16 dp and has an empty content description.
                Image(
                    painter = painterResource(id = R.mipmap.tab_icon_search),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
}
