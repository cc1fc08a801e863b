/*
 * Shows one full-width image under a top bar, chosen by the title string. Only the exact title
 * 营业执照 selects img_business_license. Any other title, including an unexpected one, falls back to
 * img_hr_license. The back button pops the navigation stack.
 */
package title

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import app.screen.withTopPadding
import com.velbetia.keeper.R

/**
 * The "setting_image" page: the certificate image named by the title the about page passes
 * (人力资源服务许可证 or 营业执照), under a top bar showing that title.
 */
@Composable
fun TitlePage(navCtrl: NavHostController, title: String) {
    Screen("TitlePage") {
        Box(modifier = Modifier.fillMaxSize()) {
            // FillWidth scales the image to the width left after the 16dp padding, and its height
            // follows the image's aspect ratio.
            Image(
                painter = painterResource(
                    if (title == "营业执照") R.mipmap.img_business_license else R.mipmap.img_hr_license
                ),
                contentDescription = title,
                modifier = Modifier
                    .withTopPadding()
                    .padding(16.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Placed last in the Box so it is drawn over the image.
            SimpleTopAppBar(title = title, onBack = { navCtrl.popBackStack() })
        }
    }
}
