/*
 * Draws the back-arrow icon in the theme's primary text color, with an opacity that follows an
 * alpha state.
 */
package app.pointorder

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import app.theme.textPrimary
import com.velbetia.keeper.R

@Composable
fun BackIconContent(alphaState: State<Float>) {
    // The tint alpha maps 0..1 onto 0.35..1.0. For example, a state of 0.5 gives 0.5 × 0.65 + 0.35
    // = 0.675.
    Icon(
        painter = painterResource(R.mipmap.tab_icon_back_black),
        contentDescription = "",
        tint = MaterialTheme.colors.textPrimary.copy(alpha = alphaState.value * 0.65f + 0.35f)
    )
}
