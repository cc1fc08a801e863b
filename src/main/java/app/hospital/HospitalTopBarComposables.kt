/*
 * Provides the top bar's back icon and fixed title as standalone composable lambdas. Both are
 * drawn in the color scheme's background color, so they always match. The title's BoxScope
 * receiver means it must be placed in a Box-based slot.
 */
package app.hospital

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.velbetia.keeper.R

import androidx.compose.foundation.layout.BoxScope

val topBarNavIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.mipmap.tab_icon_back_black),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.background,
    )
}

/**
 * The wrapper spans 80% of the available width and centers the title, which is limited to one line
 * ending in an ellipsis.
 */
val topBarTitle: @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(0.8f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "船员体检",
            color = MaterialTheme.colorScheme.background,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
