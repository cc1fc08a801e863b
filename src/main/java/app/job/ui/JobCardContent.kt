/*
 * Renders one job card as a column of up to three rows. The first is an optional banner that
 * paints the company logo behind a count of positions taken from the view model's state. Below it
 * come a row with the job type, salary and currency, and a row of tag chips built from the
 * position's filter list. All values are read from constructor fields during composition, so the
 * card shows whatever those objects hold when it recomposes.
 */
package app.job.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.job.viewmodel.JobCompanyDetailViewModel
import app.theme.SalaryColor
import app.theme.jobTypeColor
import com.velbetia.keeper.api.bean.job.PositionInfo

class JobCardContent(
    private val showHiring: Boolean,
    private val logo: Drawable?,
    private val hiringInfo: JobCompanyDetailViewModel,
    private val position: PositionInfo
) {
    @Composable
    @UiComposable
    operator fun invoke() {
        Column(modifier = Modifier.padding(bottom = 11.dp)) {
            // The banner row is composed only when showHiring is true, so the card then starts
            // directly with the job-type row.
            if (showHiring) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .drawBehind {
                            // Draw the logo drawable as the row background
                            logo?.let {
                                // The bounds are reset on every draw to the row's current pixel
                                // size, truncated to whole pixels, so the drawable stretches to
                                // fill the 48 dp row at any width.
                                it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                                // This draws straight onto the Android canvas underneath Compose.
                                // When logo is null nothing is drawn and the row keeps no
                                // background.
                                it.draw(drawContext.canvas.nativeCanvas)
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 3 by 16 dp rounded bar, inset 11 dp from the left edge, that sits before
                    // the count text.
                    Box(
                        Modifier
                            .padding(start = 11.dp, end = 8.dp)
                            .size(3.dp, 16.dp)
                            .background(MaterialTheme.colorScheme.background, CircleShape)
                    )
                    // The count comes from hiringInfo.getState() at composition time.
                    Text(
                        "同时在招${hiringInfo.getState().count}个职位",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.W700
                        )
                    )
                }
            }
            // Padding is applied before background, so the white fill covers only the area inside
            // the 8/14/11/13 dp padding.
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, top = 14.dp, end = 11.dp, bottom = 13.dp)
                    .fillMaxWidth()
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) takes all width the salary texts leave, pushing salary and currency
                // to the right end. A null jobType shows as empty text.
                Text(
                    position.jobType ?: "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.jobTypeColor,
                        fontWeight = FontWeight.W800
                    )
                )
                Text(
                    position.salary2,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = SalaryColor,
                        fontWeight = FontWeight.W600
                    )
                )
                Text(
                    position.salaryCurrency ?: "",
                    modifier = Modifier.offset(y = 0.dp),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = SalaryColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600
                    )
                )
            }
            // Chips are laid out in a plain Row starting 11 dp from the left edge.
            Row(modifier = Modifier.padding(start = 11.dp)) {
                // A null entry still produces a chip, with empty text.
                position.filterList.forEach {
                    // The outer end padding of 8 dp sits outside the background and spaces chips
                    // apart. The inner 8 by 3.5 dp padding sits inside the rounded background and
                    // sets the chip's interior.
                    Text(
                        it ?: "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(3.dp))
                            .padding(horizontal = 8.dp, vertical = 3.5.dp),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = MaterialTheme.colorScheme.secondary
                        )
                    )
                }
            }
        }
    }
}
