/*
 * Draws the body of a recommend card: an optional full-width cover, a title of up to two lines and
 * a one-line subheading. The item comes from a getter and is read once per composition.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.textColor
import app.theme.textSecondary
import coil.compose.AsyncImage
import com.velbetia.keeper.api.bean.common.RecommendItem

/**
 * Body of a recommend card: the cover image when the item has one, then its title and subheading.
 */
@Composable
fun TopBarContent(itemGetter: () -> RecommendItem) {
    // The item is read from the getter once here, and all three parts use that value.
    val item = itemGetter()
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // With no url there is no image, and the title moves to the top of the card.
        item.url?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        // A title longer than two lines ends with an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
            color = MaterialTheme.colorScheme.textColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall
        )
        // The subheading's bottom padding is the card's bottom margin.
        Text(
            text = item.subheading,
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
