/*
 * Picks one of two icons for a collect button and draws it at a fixed size inside a row.
 */
package app.exam.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R

/**
 * TextButton icon: shows icon_collect_selected when [versionCode] == 2 and
 * [isCollected] returns true, otherwise [iconRefNonSelected]; drawn at 22dp.
 */
@Composable
fun RowScope.CollectButtonWithVariant(
    versionCode: Int,
    isCollected: () -> Boolean,
    iconRefNonSelected: Int,
) {
    // isCollected is called only when versionCode is 2, so for any other code the collected state
    // is never read; for example, versionCode 1 with a collected item still shows
    // iconRefNonSelected.
    val painter = if (versionCode == 2) {
        if (isCollected()) painterResource(R.mipmap.icon_collect_selected)
        else painterResource(iconRefNonSelected)
    } else {
        painterResource(iconRefNonSelected)
    }
    Image(
        painter = painter,
        modifier = Modifier.size(22.dp),
        contentDescription = "",
    )
}
