/*
 * Builds the search field's decoration: a white pill-shaped row holding the text field and, while
 * uiState.f is non-empty, a clear icon that empties it. The suppression lets the file use
 * RowScopeInstance to call weight outside a RowScope lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velbetia.keeper.R
import app.job.viewmodel.JobSearchViewModel

class InnerTextFieldSlot(
    private val jobState: JobSearchViewModel
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The decoration box sits in the search bar's row, so it takes the row's remaining width.
        Row(
            modifier = with(RowScopeInstance) { Modifier.weight(weight = 1f, fill = true) }
                .height(33.dp)
                .background(Color.White, CircleShape),
        ) {
            // Weight 1 lets the text field take all the width left after the icon row, with 15dp
            // kept clear after it.
            ConstraintLayout(
                modifier = Modifier
                    .padding(end = 15.dp)
                    .weight(weight = 1f, fill = true)
                    .fillMaxWidth(),
            ) {
                innerTextField()
            }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isNullOrEmpty hides the icon for both null and an empty string, so it shows only
                // once f has characters.
                if (!jobState.uiState.f.isNullOrEmpty()) {
                    // The two paddings stack to 15dp before the 16dp icon and 10dp after it;
                    // clickable comes last, so only the 16dp area responds to taps.
                    Image(
                        painter = painterResource(id = R.mipmap.icon_del),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .padding(horizontal = 10.dp)
                            .size(16.dp)
                            .clickable {
                                // Copying keeps every other field of uiState and sets f to an
                                // empty string, which makes the check above hide this icon.
                                jobState.uiState =
                                    jobState.uiState.copy(f = "")
                            }
                    )
                }
            }
        }
    }

}
