/*
 * Returns a ConstraintLayout scope lambda that lays out the weekly wrong-question header. Four
 * refs are created up front. The title is pinned to the parent top, the label sits under it, and
 * the 170dp card sits under the label. The date pill is anchored to the parent bottom, and all
 * four are centered horizontally. The card paints the given Drawable behind its text column, so
 * the drawable acts as the card background. All figures come from easyWrongInfo, and a null value
 * falls back to 0 or empty strings.
 */
package app.exam

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.exam.viewmodel.WeekViewState
import app.theme.labelShape
import app.theme.subtleText
import app.theme.surfaceBackground

/**
 * Content of the weekly wrong-question header: title, "TOP200" label,
 * the practice-heat card drawn over [icon] and the date range label.
 */
internal fun WrongStatsScreen(
    wrongInfoState: WeekViewState,
    icon: Drawable,
): @Composable ConstraintLayoutScope.() -> Unit = {
    val (title, topLabel, card, date) = createRefs()
    Text(
        "近7天易错题",
        modifier = Modifier
            .padding(top = 80.dp)
            .constrainAs(title) {
                // The padding comes before constrainAs, so the 80dp gap is part of the title's own
                // bounds and pushes its text down from the parent top.
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
        style = MaterialTheme.typography.headlineSmall.copy(
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
            letterSpacing = 5.sp,
        ),
    )
    Text(
        "TOP200",
        modifier = Modifier
            .constrainAs(topLabel) {
                // There is no margin, so the label sits flush under the title's bottom edge.
                top.linkTo(title.bottom)
                centerHorizontallyTo(parent)
            },
        style = MaterialTheme.typography.headlineSmall.copy(
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
        ),
    )
    Column(
        Modifier
            .padding(top = 20.dp)
            .size(170.dp)
            .constrainAs(card) {
                // The padding comes before size, so the card takes 190dp vertically: a 20dp gap,
                // then the 170dp square. drawBehind, later in the chain, sees only the square.
                top.linkTo(topLabel.bottom)
                centerHorizontallyTo(parent)
            }
            .drawBehind {
                // The bounds are reset to the current size on every draw, so the drawable
                // stretches to fill the square. It draws on the native canvas because Drawable
                // works with android.graphics.Canvas.
                drawIntoCanvas { canvas ->
                    icon.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    icon.draw(canvas.nativeCanvas)
                }
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "练习热度",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 19.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        // Fixed 10dp gap between the two lines of card text.
        Spacer(Modifier.size(10.dp))
        // Shows the hot count followed by a fixed suffix. A null easyWrongInfo shows 0.
        Text(
            "${wrongInfoState.easyWrongInfo?.hot ?: 0}船员已练习",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
            ),
        )
    }
    Text(
        buildString {
            // The text is the start date, a fixed separator, then the end date. With no info both
            // dates are empty and only the separator remains.
            append(wrongInfoState.easyWrongInfo?.startDate ?: "")
            append("至")
            append(wrongInfoState.easyWrongInfo?.endDate ?: "")
        },
        modifier = Modifier
            .padding(bottom = 25.dp)
            .constrainAs(date) {
                // The 25dp padding sits outside the background, so the pill floats 25dp above the
                // parent bottom. The padding after the background insets the text inside the pill.
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            }
            .background(
                MaterialTheme.colorScheme.surfaceBackground,
                MaterialTheme.shapes.labelShape
            )
            .padding(horizontal = 20.dp, vertical = 5.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = MaterialTheme.colorScheme.subtleText,
            fontSize = 14.sp,
        ),
    )
}
