/*
 * Draws the resume card's header row: the avatar, then the display name over the basic
 * description. Everything is read from the view model's loaded detail.
 */
package app.job.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobResumeDetailViewModel
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * Head of the resume card: the avatar, the name and the basic description of the resume; nothing
 * is drawn until the resume has loaded.
 */
@Composable
fun ResumeHeaderContent(viewModel: JobResumeDetailViewModel) {
    // Returns before drawing anything while either the detail or its seaman resume is null.
    val resume = viewModel.state.detail?.seamanResume ?: return
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Builds the avatar from the student flag and the resume, then invokes it right away
        // during this composition.
        ResumeHeadAvatar(viewModel.state.isStudent, resume)()
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = resume.getNameDisplay(),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontWeight = FontWeight.W500
                )
            )
            // The description sits 6dp below the name, in the secondary text color.
            Text(
                text = resume.getBasicDesc2(),
                modifier = Modifier.padding(top = 6.dp),
                style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.textSecondary)
            )
        }
    }
}
