/*
 * Renders the home menu grid as a lazy-list item. Each entry of state.homeMenus becomes a column
 * with an image loaded from its url and its title underneath. Entries flow into rows of at most
 * four, with space spread around them. A throttled click on an entry passes scope and that entry
 * to MenuItemClickAction.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import app.theme.textColor
import app.screen.throttledClickable
import kotlinx.coroutines.CoroutineScope
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.material3.Text

class HomeMenuContent(private val state: HomeViewState, private val scope: CoroutineScope) : @Composable (LazyItemScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A null menu list produces an empty, padded row instead of failing.
        val homeMenus = state.homeMenus ?: emptyList()

        FlowRow(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(top = 18.dp, bottom = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 4) {
            for (element in homeMenus) {
                Column(
                    modifier = Modifier.wrapContentSize().throttledClickable(MenuItemClickAction(scope, element)),
                    horizontalAlignment = Alignment.CenterHorizontally) {

                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(element.url)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier.size(48.67.dp)
                    )
                    Text(
                        text = element.title,
                        modifier = Modifier.padding(top = 10.dp),
                        color = MaterialTheme.colorScheme.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
        }
    }
}
