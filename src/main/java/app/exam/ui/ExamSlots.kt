/*
 * Holds fixed composable slot lambdas used around the exam grade page: a page render, a back icon,
 * a title, three button labels and a circular avatar. Each is a val, so every caller shares one
 * lambda instance. The text and icon slots read their colors and typography from MaterialTheme at
 * composition time, so they follow whichever theme wraps them.
 */
package app.exam.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.material3.MaterialTheme
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

object ExamSlots {
    /**
     * Renders ExamGradePage with a new NavHostController built from LocalContext and the fixed
     * arguments false, 0 and 0.
     */
    val GradePagePreview: @Composable () -> Unit = {
        ExamGradePage(NavHostController(LocalContext.current), false, 0, 0)
    }

    /**
     * Tinted with the theme's background color; the empty contentDescription gives the icon no
     * accessibility label.
     */
    val BackIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.tab_icon_back_black),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.background
        )
    }

    /**
     * The BoxScope receiver lets it be passed to a Box content slot; it uses the same background
     * color as the back icon.
     */
    val ScoreTitleSlot: @Composable BoxScope.() -> Unit = {
        Text(
            "本次成绩",
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * This label and the next two take a RowScope receiver to match button content slots such as
     * TextButton's.
     */
    val RetryLabelSlot: @Composable RowScope.() -> Unit = {
        Text("再考一次")
    }

    val WrongQuestionsLabelSlot: @Composable RowScope.() -> Unit = {
        Text(
            "本次错题",
            style = MaterialTheme.typography.titleMedium
        )
    }

    val ReviewLabelSlot: @Composable RowScope.() -> Unit = {
        Text(
            "回顾试卷",
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The request sets only placeholder and error images, both the default photo resource; the
     * result is clipped to a circle and ringed with a 3 dp border in the theme background color.
     */
    val AvatarSlot: @Composable () -> Unit = {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .placeholder(R.mipmap.img_photo_default)
                .error(R.mipmap.img_photo_default)
                .build(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
                .clip(CircleShape)
                .border(3.dp, MaterialTheme.colorScheme.background, CircleShape)
        )
    }
}
