/*
 * Composable wrapper that passes its fixed visibility flag, resume and click callback unchanged to
 * ResumeCard.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.user.ResumeInfo
import androidx.compose.runtime.Composable

internal class ResumeCardLambda(
        private val animatedVisibility: Boolean,
        private val      resume: ResumeInfo,
        private val      onClick: (ResumeInfo) -> Unit
) {
    @Composable
  operator fun invoke() {
    ResumeCard(
        animatedVisibility = animatedVisibility,
        resume = resume,
        onClick = onClick
    )
  }
}
