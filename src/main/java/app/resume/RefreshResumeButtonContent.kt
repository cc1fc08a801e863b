/*
 * Draws the two-line label of the résumé refresh action: a bold status line over a dimmed hint
 * about raising résumé activity. The status comes from ResumeViewModel's current state. As a
 * RowScope extension, it can only be called inside a row's content.
 */
package app.resume

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resume.vm.ResumeViewModel

@Composable
fun RowScope.RefreshResumeButtonContent(viewModel: ResumeViewModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Shows 今日已刷新 only when getRefreshedToday() returns true; a null resume or a false result
        // shows 刷新简历.
        val text = if (viewModel.getState().resume?.getRefreshedToday() == true) "今日已刷新" else "刷新简历"
        Text(
            text = text,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = "提升简历活跃度",
            fontSize = 14.sp,
            color = Color.Black.copy(0.6f)
        )
    }
}
