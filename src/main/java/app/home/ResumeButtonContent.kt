/*
 * A composable label for the resume button that picks its text from the resume info in the common
 * view model.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.screens.CommonViewModel

class ResumeButtonContent(private val viewModel: CommonViewModel) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
      // With neither a seaman resume nor a job intention, the label is 创建简历. Otherwise a complete
      // resume shows 我的简历 and an incomplete one shows 完善简历.
      val textName =  if (viewModel.getState().resumeInfo?.seamanResume == null && viewModel.getState().resumeInfo?.jobIntention == null) {
          "创建简历"
        } else {
            if (viewModel.getState().resumeInfo?.seamanResume == null && viewModel.getState().resumeInfo?.jobIntention == null || viewModel.getState().isResumeComplete()) {
                "我的简历"
            } else {
                "完善简历"
            }
        }
        Text(text = textName, style = MaterialTheme.typography.labelMedium)
    }
}
