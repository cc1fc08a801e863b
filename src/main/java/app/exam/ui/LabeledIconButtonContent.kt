/*
 * Fills a button's row with a 22 dp image and a label, both taken from one pair. The first element
 * is a drawable resource id and the second is the text. The text is shown at 16 sp in the theme's
 * button label colour, 10 dp to the right of the image.
 */
package app.exam.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.buttonLabelColor

class LabeledIconButtonContent(
    private val labelPair: Pair<Int, String>
) {
    @Composable
    operator fun invoke(textButtonScope: RowScope) {
        val iconRes = labelPair.first
        // painterResource is a composable call, so the resource is looked up during composition
        // inside invoke rather than at construction.
        val icon = painterResource(iconRes)
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.size(22.dp)
        )
        val label = labelPair.second

        val startPadding = Modifier.padding(start = 10.dp)
        val fontSize = 16.sp
        val contentColor = MaterialTheme.colorScheme.buttonLabelColor
        Text(text = label, modifier = startPadding, style = TextStyle(color = contentColor, fontSize = fontSize))
    }
}
