/*
 * Shows a company's name as a title-styled line in a padded row, and appends an inline badge image
 * after the name when isAuthentication is set. The name and the badge are built as one annotated
 * string, so the badge flows and aligns with the text instead of sitting as a separate child of
 * the row.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import com.velbetia.keeper.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.titleTextColor
import com.velbetia.keeper.api.bean.company.CompanyInfo

@Composable
fun CompanyInfoHeader(companyInfo: CompanyInfo) {
    Row(
        modifier = Modifier.padding(top = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = buildAnnotatedString {
            // A null name becomes an empty string, so an authenticated company with no name shows
            // only the badge.
            append(companyInfo.name ?: "")
            // authenticated companies get the inline badge after their name
            if (companyInfo.isAuthentication) {
                appendInlineContent("imageId")
            }
        }
        // The inline content key must match the one appended above. The placeholder reserves 18sp
        // by 15sp, centred on the text line.
        Text(
            text = text,
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.titleTextColor,
                fontWeight = FontWeight.W500
            ),
            inlineContent = mapOf(
                "imageId" to InlineTextContent(Placeholder(18.sp, 15.sp, PlaceholderVerticalAlign.Center)) {
                    // The image fills the placeholder's height, and its 3dp start padding keeps it
                    // off the last letter of the name.
                    Image(painterResource(R.mipmap.ic_mine_vip_01), "", Modifier.padding(start = 3.dp).fillMaxHeight())
                }
            )
        )
    }
}
