/*
 * Shows a company's icon as a 42 dp circular image that Coil loads from companyInfo.icon, with a
 * default picture while it loads. Calling invoke inside a composition emits it.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.imageBackground
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.company.CompanyInfo

class CompanyLogoContent(
    private val companyInfo: CompanyInfo,
) {

    @Composable
    operator fun invoke() {
        // The background draws a circle behind the image, and clip comes after size, so the loaded
        // picture is also cut to that 42 dp circle.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .placeholder(R.mipmap.img_photo_default)
                .data(companyInfo.icon)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .background(MaterialTheme.colorScheme.imageBackground, CircleShape)
                .size(42.dp)
                .clip(CircleShape)
        )
    }

}
