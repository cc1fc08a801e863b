/*
 * Holds profile-screen pieces as composable lambdas that callers pass around as slot content. The
 * nickname and avatar read the user profile from UserSession each time they compose, so they show
 * whatever the session holds at that moment. The icons only draw fixed mipmap images at set sizes.
 */
package app.home

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import app.session.UserSession
import app.theme.iconTint

object MineComposables {
    val mineIconSetContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.mine_icon_set),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }

    val mineMessageIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.mine_icon_msg),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * Places the name text and a small tinted edit icon side by side, centered vertically, with a
     * 10 dp gap between them.
     */
    val nicknameContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Falls back from nickname to phone number to an empty string. A missing profile shows
            // a blank name instead of failing, and a profile with a null nickname but a phone
            // number shows the phone number.
            val nickname = UserSession.loadUserProfile()?.nickname ?: UserSession.loadUserProfile()?.phoneNumber ?: ""
            Text(
                text = nickname,
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.size(10.dp))
            // Unlike the other icons in this object, this one takes the theme's iconTint color.
            Icon(
                painter = painterResource(id = R.mipmap.ic_edit_name),
                contentDescription = "",
                modifier = Modifier.size(17.dp),
                tint = MaterialTheme.colorScheme.iconTint
            )
        }
    }

    /**
     * Builds a Coil request for the profile's head image and shows it as a 56 dp circle with a 2
     * dp ring in the background color.
     */
    val avatarContent: @Composable () -> Unit = {
        val context = LocalContext.current
        val requestBuilder = ImageRequest.Builder(context).apply {
            val url = UserSession.loadUserProfile()?.headUrl
            data(url)
            // The same default photo serves as the placeholder while loading and as the image
            // shown when loading fails.
            placeholder(R.mipmap.img_photo_default)
            error(R.mipmap.img_photo_default)
        }
        // 使用 AsyncImage 加载图片
        val image = requestBuilder
            .build()

        AsyncImage(
            model = image,
            contentDescription = "",
            modifier = Modifier
                .size(56.dp) // 这里确保是 56.dp
                .clip(CircleShape)
                .border(2.dp, MaterialTheme.colorScheme.background, CircleShape),
            contentScale = ContentScale.Fit
        )
    }

    val editIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.icon_edit),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
    }

}
