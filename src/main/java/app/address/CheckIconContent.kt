/*
 * Draws a padded check icon whose image and tint follow the agreement flag. When isAgree is true
 * it uses the active mipmap in the primary color; otherwise it uses the normal mipmap in the
 * inactive icon color.
 */
package app.address

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.mine.vm.VipViewState
import com.velbetia.keeper.R
import app.theme.iconInactive

@Composable
fun CheckIconContent(state: VipViewState) {
    // Image and tint both read the same isAgree value, so a new state swaps them together on
    // recomposition.
    Icon(
        painter =
            painterResource(
                id =
                    if (state.isAgree) {
                        R.mipmap.ic_check_active
                    } else {
                        R.mipmap.ic_check_nor
                    },
            ),
        contentDescription = "",
        tint = if (state.isAgree) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.iconInactive,
        modifier = Modifier.padding(16.dp),
    )
}
