/*
 * Renders a job post detail layout as one padded vertical column: a description section, a contact
 * section, a company card with an optional certification badge, and a clickable row that shows the
 * company's open-position count. Every value is read from viewModel.uiState's detail or company,
 * and each read has a fallback, so null data still renders. The class is called like a composable
 * function through invoke. The navigator is used only to build the CompanyDetailLoader that
 * handles the last row's click.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobPostDetailViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import app.theme.badgeFontWeight
import app.theme.avatarBackground
import app.theme.certifiedText
import app.theme.contentText
import app.theme.divider
import androidx.navigation.NavController

/**
 * Holds the view model whose uiState feeds every text and image below, and the NavController that
 * is handed to the click handler.
 */
class JobDetailScreen(
    private val viewModel: JobPostDetailViewModel,
    private val navigator: NavController
) {
    /**
     * Declaring invoke as a composable operator lets callers render an instance as screen() inside
     * composition.
     */
    @Composable
    operator fun invoke() {

        // The outer horizontal padding of 11dp is the only side inset, so every divider below
        // spans the full width minus 22dp.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 11.dp, vertical = 16.dp)
        ) {

            // The section heading row. The icon gets size 17dp before padding(end = 4dp), so the
            // 4dp gap is taken from inside the 17dp box and the image draws about 13dp wide. The
            // other heading rows use the same pattern.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.mipmap.ic_post_label_1),
                    contentDescription = "",
                    modifier = Modifier
                        .size(17.dp)
                        .padding(end = 4.dp)
                )
                Text(
                    text = "职位描述",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            }
            // Falls back to a fixed placeholder when either detail or its profile is null, so this
            // line never shows empty.
            val profile = viewModel.uiState.detail?.profile ?: "无"
            Text(
                text = profile,
                modifier = Modifier.padding(vertical = 13.dp),
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.contentText,
                    fontWeight = FontWeight.Medium
                )
            )
            // Only bottom padding is set because the text above already has 13dp of vertical
            // padding, which leaves equal space on both sides of the line.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 13.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.divider
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.mipmap.ic_post_label_2),
                    contentDescription = "",
                    modifier = Modifier
                        .size(17.dp)
                        .padding(end = 4.dp)
                )
                Text(
                    text = "联系方式",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            }
            // Each part falls back to an empty string, so a missing phone turns a name "A" into "A
            // ". When both parts are missing, the text is just two spaces.
            val desc = (viewModel.uiState.detail?.contactPersonName ?: "") + "  " +
                    (viewModel.uiState.detail?.telephone ?: "")
            Text(
                text = desc,
                modifier = Modifier.padding(vertical = 13.dp),
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.contentText,
                    fontWeight = FontWeight.Medium
                )
            )
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 13.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.divider
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.mipmap.ic_post_label_3),
                    contentDescription = "",
                    modifier = Modifier
                        .size(17.dp)
                        .padding(end = 4.dp)
                )
                Text(
                    text = "企业招聘",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            }

            // The company card: a round avatar, then a column with the name and the badge row.
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The request is rebuilt on every recomposition from the current company icon. The
                // placeholder resource is shown while the image loads.
                val request = ImageRequest.Builder(LocalContext.current)
                    .placeholder(R.mipmap.img_photo_default)
                    .data(viewModel.uiState.company?.icon)
                    .build()
                // The background is applied before size and clip, so the circle fill covers the
                // whole 42dp box behind the image. ContentScale.Crop fills the square, and clip
                // trims it to a circle.
                AsyncImage(
                    model = request,
                    contentDescription = "",
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.avatarBackground, CircleShape)
                        .size(42.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(Modifier.padding(start = 11.dp)) {
                    // A missing company renders an empty name rather than a placeholder.
                    val companyName = viewModel.uiState.company?.name ?: ""
                    Text(
                        text = companyName,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.contentText,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The 5dp top padding applies even when the row has no children, so an
                    // uncertified company still keeps that gap.
                    Row(
                        modifier = Modifier.padding(top = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only an exact true shows the badge. Both null and false hide the icon
                        // and the label.
                        if (viewModel.uiState.company?.isAuthentication == true) {
                            Image(
                                painter = painterResource(R.mipmap.ic_mine_vip_01),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(14.dp)
                            )
                            Spacer(Modifier.size(3.dp))
                            // This text is reached only inside the outer check, so it always takes
                            // the true branch here.
                            Text(
                                text = if (viewModel.uiState.company?.isAuthentication == true) "企业认证" else "",
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = MaterialTheme.colorScheme.certifiedText,
                                    fontWeight = badgeFontWeight
                                )
                            )
                        }
                    }
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 13.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.divider
            )

            // The whole row is the click target. A new CompanyDetailLoader is created on each
            // recomposition and passed as onClick, so it must act as a function with no arguments
            // that returns Unit.
            Row(
                modifier = Modifier.clickable(
                    enabled = true,
                    onClick = CompanyDetailLoader(viewModel, navigator)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_post_label_4),
                    contentDescription = "",
                    modifier = Modifier
                        .size(17.dp)
                        .padding(end = 4.dp)
                )
                // A missing company shows a count of 0, not an empty slot.
                val recruit = viewModel.uiState.company?.recruitmentCount ?: 0 // 待招聘职位数量
                val recruitDesc = "查看企业在招  ${recruit}  个职位"
                // weight(1f) lets the text take all the spare width, which pushes the arrow to the
                // trailing edge.
                Text(
                    text = recruitDesc,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                )
                Image(
                    painter = painterResource(R.mipmap.ic_post_more_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp)
                )
            }
        }
    }
}
