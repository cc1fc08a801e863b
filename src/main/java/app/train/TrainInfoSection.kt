/*
 * Renders a train summary inside a caller's ConstraintLayout. The name sits at the top, with the
 * sub name on the left and the report date on the right below it. A bordered row shows the chosen
 * project, and a bottom line shows the remaining quota, the pay label and the price. Each element
 * is placed by links to parent edges or to earlier references, so moving one reference shifts
 * everything linked to it. The project may be null, in which case the row shows empty text.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.train.Project
import com.velbetia.keeper.api.bean.train.TrainInfo
import app.theme.secondaryTextColor
import app.theme.titleTextColor

@Composable
fun ConstraintLayoutScope.TrainInfoSection(
    trainInfo: TrainInfo,
    project: Project? ) {
    // There are seven references, one per placed element, and each is used by exactly one
    // constrainAs block below.
    val (refName, refSubName, refReportDate, refQuota, refPayLabel, refPrice, refProject) = createRefs()
    Text(trainInfo.name,
            modifier = Modifier
                .constrainAs(refName) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            style = TextStyle(color = MaterialTheme.colorScheme.titleTextColor,
                fontSize = 16.sp, fontWeight = FontWeight.Bold))
    Text(trainInfo.sName, modifier = Modifier
            .padding(top = 16.dp)
            .constrainAs(refSubName) {
                top.linkTo(refName.bottom)
                start.linkTo(refName.start)
                // Ending at the report date stops a long sub name from running under the date on
                // the same line.
                end.linkTo(refReportDate.start)
            },
            style = TextStyle(color = MaterialTheme.colorScheme.secondaryTextColor,
                fontSize = 12.sp, fontWeight = FontWeight.Normal))
    // Keeps only the text before the first T, so a date-T-time value shows just its date part. A
    // value without a T is kept whole, and a fixed suffix is then appended.
    Text(trainInfo.reportDate.split("T")[0] + "报到",
        modifier = Modifier
            .padding(top = 16.dp)
            .constrainAs(refReportDate) {
                top.linkTo(refName.bottom)
                end.linkTo(parent.end)
            },
        style = TextStyle(color = MaterialTheme.colorScheme.secondaryTextColor,
            fontSize = 12.sp, fontWeight = FontWeight.Normal))
    // Padding comes before background and border, so the tinted box and its 1dp outline are drawn
    // inside the 10dp vertical gaps rather than over them.
    Row(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .height(44.dp)
            .fillMaxWidth()
            .constrainAs(refProject) {
                top.linkTo(refSubName.bottom)
            }
            .background(
                color = MaterialTheme.colorScheme.tertiary,
                shape = RoundedCornerShape(3.dp)
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(3.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_input_radio_sel),
            contentDescription = "",
            modifier = Modifier.padding(start = 10.dp).size(16.dp)
        )
        Spacer(Modifier.size(8.dp))
        // A null project shows an empty label instead of failing.
        Text(
            text = project?.name.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp, fontWeight = FontWeight.Medium))
    }
    // The remaining places are quota minus applicants. For example, a quota of 30 with 12
    // applicants shows 18.
    Text("剩余名额：" + (trainInfo.quota - trainInfo.applicantNumber),
        modifier = Modifier
            .constrainAs(refQuota) {
                top.linkTo(refProject.bottom)
                // Linking the bottom to the price's bottom lines this 12sp text up with the larger
                // 16sp price.
                bottom.linkTo(refPrice.bottom)
                start.linkTo(parent.start)
                end.linkTo(refPayLabel.start)
            },
        style = TextStyle(color = MaterialTheme.colorScheme.secondaryTextColor,
            fontSize = 12.sp, fontWeight = FontWeight.Normal))
    // A payType of 1 picks the first label, and any other value picks the second. The trailing
    // space separates the label from the price.
    Text((if (trainInfo.payType == 1) "订金报名" else "培训费用") + " ",
        modifier = Modifier
            .constrainAs(refPayLabel) {
                top.linkTo(refProject.bottom)
                bottom.linkTo(refPrice.bottom)
                end.linkTo(refPrice.start)
            },
        style = TextStyle(color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp, fontWeight = FontWeight.Normal))
    Text(trainInfo.projectPriceShow(project),
        modifier = Modifier
            .constrainAs(refPrice) {
                top.linkTo(refProject.bottom)
                end.linkTo(parent.end)
            },
        style = TextStyle(color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp, fontWeight = FontWeight.ExtraBold))
}
