/*
 * Lays out a school's name and address on the left and two tap targets, navigation and phone, on
 * the right, using a ConstraintLayout so the text column stops where the buttons begin. Name and
 * address arrive as lambdas read during composition, and null values fall back to empty text. Taps
 * only forward to the caller's callbacks, with no press ripple.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velbetia.keeper.R

// 学校信息：名称、地址，以及右侧的导航和电话按钮
@Composable
fun SchoolInfoContent(
    schoolName: () -> String?,
    schoolAddress: () -> String?,
    onNavigationClick: () -> Unit,
    onPhoneClick: () -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // infoRef is the text column and actionRef the button row; the column's end is chained to
        // the row's start.
        val (infoRef, actionRef) = createRefs()
        Column(
            Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .constrainAs(infoRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // fillToConstraints sizes the column to the gap between the parent's start and
                    // the button row, so long text is bounded by the buttons instead of running
                    // under them.
                    width = Dimension.fillToConstraints
                    end.linkTo(actionRef.start)
                }
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.mipmap.icon_school), "", modifier = Modifier.size(15.dp))
                // A null name renders as empty text rather than removing the row.
                Text(schoolName() ?: "", modifier = Modifier.padding(start = 8.dp), style = detailTextStyle())
            }
            // A 4dp gap separates the name row from the address row.
            Spacer(Modifier.size(4.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.mipmap.icon_address), "", modifier = Modifier.size(15.dp))
                Text(schoolAddress() ?: "", modifier = Modifier.padding(start = 8.dp), style = detailTextStyle())
            }
        }
        Row(
            Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .constrainAs(actionRef) {
                    // Linking top and bottom to infoRef centres the button row vertically against
                    // the two-line text column.
                    top.linkTo(infoRef.top)
                    bottom.linkTo(infoRef.bottom)
                    end.linkTo(parent.end)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.mipmap.icon_dh), "", modifier = Modifier
                    .composed {
                        // The clickable comes before padding, so the tap area includes the
                        // padding: 10dp on each side of a 24dp icon gives 44dp. Indication null
                        // removes the ripple, and composed gives this button its own remembered
                        // interaction source.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onNavigationClick() }
                    }
                    .padding(10.dp)
                    .size(24.dp)
            )
            // Same tap handling as the navigation button, but with a 20dp icon, so its tap area is
            // 20 + 2 × 10 = 40dp.
            Image(
                painterResource(R.mipmap.icon_phone2), "", modifier = Modifier
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onPhoneClick() }
                    }
                    .padding(10.dp)
                    .size(20.dp)
            )
        }
    }
}
