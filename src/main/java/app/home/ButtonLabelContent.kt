/*
 * Draws a row label: text in the hint colour and small title style at the default weight, then the
 * mine_icon_right mipmap icon tinted the same colour. Being a RowScope extension, it must be
 * called inside a Row, which places the text and icon side by side.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.DefaultFontWeight
import app.theme.textHint
import com.velbetia.keeper.R

@Composable
fun RowScope.ButtonLabelContent(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.textHint,
        style = MaterialTheme.typography.titleSmall.copy(fontWeight = DefaultFontWeight)
    )
    // The 5dp start padding keeps the icon apart from the text, and the 12dp size is fixed
    // whatever the bitmap's own size.
    Icon(
        painter = painterResource(id = R.mipmap.mine_icon_right),
        contentDescription = "",
        modifier = Modifier
            .padding(start = 5.dp)
            .size(12.dp),
        tint = MaterialTheme.colorScheme.textHint,
    )
}
