/*
 * Draws a company header row from JobCompanyDetailViewModel: a round logo loaded from the detail's
 * icon, the company name beside a follow button, and a second line with an optional certification
 * badge and a tappable count of open positions. Every value is read through viewModel.getState()
 * while composing. The two taps go out by separate paths: the follow button runs
 * ToggleCompanyFollowAction on the view model, while the count text calls the onApply callback
 * passed in.
 */
package app.job.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobCompanyDetailViewModel
import app.theme.AppFontWeight
import app.theme.AppTheme
import app.theme.hintText
import app.theme.imageBackground
import app.theme.titleText
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R

/**
 * Called like a function inside a parent composable; it keeps no state beyond the view model and
 * callback it was built with.
 */
class ResumePageScreen(private val viewModel: JobCompanyDetailViewModel, private val onApply: () -> Unit) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The request is built again on every recomposition, and its data is null when either
            // detail or its icon is null.
            val request = ImageRequest.Builder(LocalContext.current)
                .placeholder(R.mipmap.img_photo_default)
                .data(viewModel.getState().detail?.icon)
                .build()
            // Padding comes before size, so the image takes 11 + 42 + 11 = 64dp of width; the
            // circular background sits under the clipped image, so a transparent icon still shows
            // a round backdrop.
            AsyncImage(
                model = request,
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 11.dp, end = 11.dp)
                    .size(42.dp)
                    .background(AppTheme.colors.imageBackground, CircleShape)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Together with the image's 11dp end padding, this leaves a 22dp gap between logo and
            // text.
            Column(modifier = Modifier.padding(start = 11.dp)) {

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all the width the button doesn't need, pushing the
                    // button to the row's end; a missing detail or name shows an empty string.
                    Text(
                        text = viewModel.getState().detail?.name ?: "",
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.title.copy(
                            color = AppTheme.colors.titleText,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // remember keyed on viewModel keeps one action per view model instance instead
                    // of allocating one on each recomposition.
                    Button(
                        onClick = remember(viewModel) { ToggleCompanyFollowAction(viewModel) },
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .height(20.dp)
                            .padding(end = 15.dp),
                        shape = RoundedCornerShape(3.dp),
                        border = BorderStroke(1.dp, AppTheme.colors.primary),
                        // Filled when the company is followed, outlined otherwise
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (viewModel.getState().follow == null) AppTheme.colors.onPrimary else AppTheme.colors.primary,
                            contentColor = if (viewModel.getState().follow != null) AppTheme.colors.onPrimary else AppTheme.colors.primary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // The label is built fresh on each recomposition and drawn in the button's
                        // RowScope.
                        FollowButtonLabel(viewModel)(this)
                    }
                }
                Row(
                    modifier = Modifier.padding(top = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Comparing with == true treats a null detail or null flag as not certified,
                    // which hides the badge, the gap and the label.
                    if (viewModel.getState().detail?.isAuthentication == true) {
                        Image(
                            painter = painterResource(R.mipmap.ic_mine_vip_01),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(14.dp)
                        )
                        // Adds to the icon's 4dp end padding for a 7dp gap before the label.
                        Spacer(Modifier.size(3.dp))
                        // The position count is pushed to the row's end only when this weighted
                        // label is present; otherwise it sits right at the start.
                        Text(
                            text = "企业认证",
                            modifier = Modifier.weight(1f),
                            style = AppTheme.typography.caption.copy(
                                color = AppTheme.colors.hintText,
                                fontWeight = AppFontWeight.Regular
                            )
                        )
                    }
                    // The count is the total of the company's positions loaded with it.
                    Text(text = "在招职位（${viewModel.getState().count}）",
                        modifier = Modifier.clickable { onApply() },
                        style = AppTheme.typography.caption.copy(
                            color = AppTheme.colors.primary,
                            fontWeight = FontWeight.Medium
                        ))
                    Spacer(Modifier.size(10.dp))
                }
            }
        }
    }
}
