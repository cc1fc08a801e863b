package app.resume

import androidx.compose.runtime.Composable
import app.dialog.SimpleTopAppBar
import x4.i_2

/**
 * Top bar titled with the resume heading; back closes through the host.
 */
private class ResumeTitleBar(private val resumeHost: i_2) {
    @Composable
    operator fun invoke() {
        SimpleTopAppBar(title = "我的简历", onBack = ResumeCloseAction(resumeHost))
    }
}
