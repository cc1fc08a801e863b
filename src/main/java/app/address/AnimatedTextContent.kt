/*
 * Shows a small hint line inside an AnimatedVisibility block, using only the second element of the
 * label pair. The text spans the full width, is indented 28dp from the start with 10dp below, and
 * uses 13sp body-small type in the theme's hint color.
 */
package app.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * AnimatedVisibility 内的提示文本内容
 */
class AnimatedTextContent(
    private val labelPair: Pair<String, String>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val targetHint = labelPair.second
        Text(
            text = targetHint,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 28.dp, bottom = 10.dp),
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 13.sp,
                color = AppColors.hintTextColor(MaterialTheme.colorScheme)
            )
        )
    }
}
