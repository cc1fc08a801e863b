/*
 * Holds composable lambdas, stored as values, that other layouts use as slot content for the mock
 * exam screen's top bar, buttons and avatar. Each lambda declares the receiver scope of the layout
 * it belongs in, such as a Box or a Row. The title, back icon and avatar border all take their
 * color from the theme's textColor, so they change together with the color scheme. The avatar
 * reads the saved user profile each time it composes and lets Coil load the image asynchronously.
 */
package app.exam.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R
import app.session.UserSession
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.navigation.NavHostController
import app.theme.textColor

/**
 * A single object, so each lambda is created once and shared by every caller.
 */
internal object ExamComposables3 {

    // Preview content for the simulated exam page
    internal val pagePreview: @Composable () -> Unit = {
        ExamSummaryPage(NavHostController(LocalContext.current), 0)
    }

    /**
     * Stays on one line and ends with an ellipsis when the title is wider than its box.
     */
    internal val titleBar: @Composable BoxScope.() -> Unit = {
        Text(
            text = "模拟考试",
            color = MaterialTheme.colorScheme.textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Tinted with textColor so the back arrow matches the title text.
     */
    internal val backIcon: @Composable () -> Unit = {
        val painter = painterResource(id = R.mipmap.tab_icon_back_black)
        Icon(
            painter = painter,
            contentDescription = "",
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.textColor
        )
    }

    /**
     * Holds only the label, so the caller's Row supplies the click handling and layout.
     */
    internal val priorityUnansweredButton: @Composable RowScope.() -> Unit = { Text(
        text = "优先未考题",
        style = MaterialTheme.typography.titleMedium
    ) }

    internal val fullOnlineButton: @Composable RowScope.() -> Unit = {
        Text(text = "全真在线模拟考试", style = MaterialTheme.typography.titleMedium)
    }

    // Round avatar of the current user with a bordered circle
    internal val userAvatar: @Composable () -> Unit = {
        val context = LocalContext.current
        val profile = UserSession.loadUserProfile()
        val imageUrl = profile?.headUrl
        val request = coil.request.ImageRequest.Builder(context).data(imageUrl).apply {
            // The same default photo shows while the image loads and if the request fails, for
            // example when there is no profile or URL.
            placeholder(R.mipmap.img_photo_default)
            error(R.mipmap.img_photo_default)
        }.build()
        val shape = CircleShape
        coil.compose.AsyncImage(
            model = request,
            contentDescription = "",
            modifier = Modifier.fillMaxSize().clip(shape).border(3.dp, MaterialTheme.colorScheme.textColor, shape)
        )
    }

}
