package app.exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

/**
 * Clickable banner image at the foot of the exam page that opens the exam VIP page, with
 * throttling.
 */
@Composable
fun ColumnScope.BannerCardContent(
    viewModel: NavHostController
) {
    // The composed modifier gives each banner its own remembered throttle state.
    Image(
        painter = painterResource(R.mipmap.tk_img_banner2),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .composed(factory = ClickableThrottleModifier(viewModel)),
        contentScale = ContentScale.Crop,
    )
}
