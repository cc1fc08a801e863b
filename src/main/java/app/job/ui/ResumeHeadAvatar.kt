package app.job.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.user.ResumeInfo

/**
 * Composable body for the resume avatar: a fixed 50-unit box holding an image loaded from the
 * resume head, with a role-based placeholder.
 */
class ResumeHeadAvatar(val isStudent: Boolean, val resumeInfo: ResumeInfo) {
    @Composable
    operator fun invoke() {
        val avatarSize = 50.dp
        Box(Modifier.size(avatarSize)) {
            val student = isStudent
            // Placeholder and fallback both pick the student image when isStudent is true and the
            // other image otherwise.
            // The resume head is the image source; the placeholder above shows while it loads.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .placeholder(if (student) R.mipmap.img_photo_default_stu else R.mipmap.img_photo_default_shiper)
                    .error(if (!student) R.mipmap.img_photo_default_shiper else R.mipmap.img_photo_default_stu)
                    .data(resumeInfo.resumeHead)
                    .build(),
                contentDescription = "",
                modifier = Modifier.size(avatarSize).clip(CircleShape)
            )
        }
    }
}
