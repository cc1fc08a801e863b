/*
 * Draws a full-width banner image cropped to its bounds. Taps go to ThrottledVipClick, which is
 * given the 400 ms window, the holder of the last click time and the nav controller.
 */
package app.exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

/**
 * Header banner of the English page; a tap opens the English VIP page, at most once per 400 ms.
 */
@Composable
fun ColumnScope.HeaderCardContent(navController: NavHostController) {
    // remember keeps this holder across recompositions, so the ThrottledVipClick built on each
    // composition shares the same last click time. It starts at 0L.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    Image(
        painter = painterResource(R.mipmap.tk_img_banner4),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = ThrottledVipClick(400, lastClickTime, navController)),
        contentScale = ContentScale.Crop,
    )
}
