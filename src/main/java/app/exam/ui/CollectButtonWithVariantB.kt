/*
 * Mirrors CollectButtonWithVariant, but the selected icon is reachable only for a different
 * version code.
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

/** Collected-icon swap for a TextButton when [versionCode] == 1. */
@Composable
fun RowScope.CollectButtonWithVariantB(
    versionCode: Int,
    isCollected: () -> Boolean,
    icon: Int,
) {
    // isCollected is evaluated only for versionCode 1; code 2 therefore always shows icon, the
    // reverse of CollectButtonWithVariant.
    val painter = if (versionCode == 1) {
        if (isCollected()) painterResource(R.mipmap.icon_collect_selected)
        else painterResource(icon)
    } else painterResource(icon)
    // The empty content description and fixed 22dp size match CollectButtonWithVariant.
    Image(
        painter = painter,
        modifier = Modifier.size(22.dp),
        contentDescription = "",
    )
}
