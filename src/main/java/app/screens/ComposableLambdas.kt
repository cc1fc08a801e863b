/*
 * Small composables for the guide screens: a page image chosen by index, a white 16sp start label,
 * and a full-size floating image with an empty content description.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.R

@Composable
fun GuidePage(index: Int) {
    // Only indexes 0 to 2 map to an image; any other index returns early and draws nothing, so
    // index 3 renders an empty page.
    val resId = when (index) {
        0 -> R.mipmap.ic_start_1
        1 -> R.mipmap.ic_start_2
        2 -> R.mipmap.ic_start_3
        else -> return
    }
    mainIcon(resId)
}

@Composable
fun GuideStartLabel() {
    Text(text = "\u7acb\u5373\u4f53\u9a8c", color = Color.White, fontSize = 16.sp)
}

@Composable
fun FloatingAdContent() {
    Image(
        painter = painterResource(id = R.mipmap.btn_zxkf),
        contentDescription = "",
        modifier = Modifier.fillMaxSize()
    )
}
