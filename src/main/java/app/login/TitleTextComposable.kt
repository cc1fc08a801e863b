/*
 * Shows a given string as 14sp text, coloured by AppColors.textColor for the current MaterialTheme
 * colors, when the instance is called inside composition.
 */
package app.login

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class TitleTextComposable(
    private val text: String,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = text,
            color = AppColors.textColor(MaterialTheme.colors),
            fontSize = 14.sp
        )
    }
}
