/*
 * Renders one card: a title row with a button for the card's language, then a row of equal-width
 * icon buttons, one for each entry in items. In each pair the first value is a drawable resource
 * id for the icon, and the second is both the label and the string passed on with onSelect. Every
 * click object is built with StringInvokeAction from a string and onSelect. The item buttons are
 * also wrapped in ThrottledClickAction with 400 and a timestamp state remembered for each item.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.titleTextColor

class PageContent(
    private val title: String,
    private val onSelect: (String) -> Unit,
    private val language: String,
    private val items: List<Pair<Int, String>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier =
                Modifier
                    .background(Color.White),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take all the width the button leaves, which pushes the
                // button to the end of the row.
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 15.dp, vertical = 15.dp),
                    style =
                        MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.titleTextColor,
                            fontWeight = FontWeight.Medium,
                        ),
                )
                // Keyed on onSelect and language, so the click object is rebuilt only when either
                // of them changes; otherwise the same instance survives recomposition.
                Button(
                    onClick = remember(onSelect, language) { StringInvokeAction(language, onSelect) },
                    content = { ButtonLabelContent(language) },
                )
            }
            // Every child takes weight(1f), so together they fill the width and SpaceAround leaves
            // no gaps; the padding keeps 5dp at the sides and top and 15dp below.
            Row(
                modifier =
                    Modifier
                        .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 15.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                // remember inside forEach is keyed by call position, so each item keeps its own
                // lastClickTime across recompositions only while the list order and size stay the
                // same. Reordering items would hand the timestamps to different items.
                items.forEach { item ->
                    val lastClickTime = remember { mutableLongStateOf(0L) }

                    // Unlike the title button, this click object is created anew on each
                    // recomposition. The throttle state still survives because it lives in
                    // lastClickTime, which starts at 0L.
                    Button(
                        onClick = ThrottledClickAction(400, lastClickTime, StringInvokeAction(item.second, onSelect)),
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.small,
                        contentPadding = PaddingValues(0.dp),
                        content = {
                            // Icon over its label, both centred in the cell.
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Image(
                                    painter = painterResource(item.first),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp)
                                )
                                Text(
                                    text = item.second,
                                    color = MaterialTheme.colorScheme.titleTextColor,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
