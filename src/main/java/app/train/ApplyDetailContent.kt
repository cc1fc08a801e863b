/*
 * Lays out a title, a phone icon row and a subtitle inside a ConstraintLayout scope that the
 * caller supplies. The text comes from provider lambdas that are read on each composition. Taps on
 * the icon go through PhoneClickComposed to onPhoneClick. Each child is placed by a constraint
 * object that takes a sibling's reference, so all three refs are created together before any
 * constrainAs call.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velbetia.keeper.R

internal class ApplyDetailContent(
    private val titleProvider: () -> String?,
    private val subtitleProvider: () -> String,
    private val onPhoneClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ConstraintLayoutScope) {
        with(scope) {
            val (titleRef, phoneRef, subtitleRef) = createRefs()
            // A null title falls back to an empty string; the subtitle provider returns a non-null
            // String, so it needs no fallback.
            val title = titleProvider() ?: ""
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 10.dp)
                    .constrainAs(titleRef, TitleConstraint(phoneRef)),
                style = MaterialTheme.typography.h.copy(fontWeight = FontWeight.i),
            )
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .constrainAs(phoneRef, PhoneRowConstraint(titleRef)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The click modifier comes before the padding, so the 10dp around the 20dp icon is
                // part of the tappable area, a 40dp square.
                Image(
                    painter = painterResource(R.mipmap.icon_phone2),
                    contentDescription = "",
                    modifier = Modifier
                        .composed { PhoneClickComposed(onPhoneClick)(this) }
                        .padding(10.dp)
                        .size(20.dp),
                )
            }
            val subtitle = subtitleProvider()
            // Zero top padding puts the subtitle right under the title's 10dp bottom padding.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 0.dp, bottom = 20.dp)
                    .constrainAs(subtitleRef, SubtitleConstraint(titleRef)),
                style = MaterialTheme.typography.h.copy(fontWeight = FontWeight.e),
            )
        }
    }
}
