/*
 * Loads a hospital's icon from info.icon with Coil and draws it as a 67 dp circle, showing a
 * bundled error image when the load fails.
 */
package app.hospital

import com.velbetia.keeper.api.bean.hospital.HospitalInfo

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import coil.request.ImageRequest

import com.velbetia.keeper.R

@Composable
fun HospitalIconImage(info: HospitalInfo) {
    val context = LocalContext.current
    val model = ImageRequest.Builder(context)
        .data(info.icon)
        .error(R.mipmap.ic_img_error)
        .build()
    // Crop fills the square while keeping the aspect ratio, and the clip then trims the corners,
    // so non-square icons still appear as full circles.
    coil.compose.AsyncImage(
        model = model,
        contentDescription = "",
        modifier = Modifier.size(67.dp).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
