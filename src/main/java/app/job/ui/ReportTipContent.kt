/*
 * Shows a safety tip block: a row with an icon and a fixed title, then the annotated tip text.
 * Clicks on the text go to a ReportJobAction built from the same text, the detail view model and
 * the NavController. The text and handlers are fixed at construction, so showing different text
 * needs a new instance.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.job.viewmodel.JobPostDetailViewModel
import app.theme.textPrimary
import com.velbetia.keeper.R

class ReportTipContent(
    private val inputState: AnnotatedString,
    private val reportHandler: JobPostDetailViewModel,
    private val navigator: NavController
) {

    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth().padding(horizontal = 11.dp, vertical = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Size comes before padding, so the 4 dp end padding is taken out of the 17 dp box
                // and the icon is drawn about 13 dp wide.
                Image(
                    painter = painterResource(R.mipmap.ic_post_report),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp).padding(end = 4.dp)
                )
                Text(
                    text = "蓝帆安全提示",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            }

            // ClickableText passes the tapped character offset to onClick. ReportJobAction holds
            // the same AnnotatedString that is shown here, so that offset refers to this text.
            ClickableText(
                text = inputState,
                modifier = Modifier.padding(top = 13.dp),
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontWeight = FontWeight.Medium
                ),
                onClick = ReportJobAction(inputState, reportHandler, navigator)
            )
        }
    }

}
