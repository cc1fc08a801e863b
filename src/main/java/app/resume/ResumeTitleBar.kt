/*
 * Draws the top app bar titled "我的简历", with a back action that pops the given NavController's back
 * stack.
 */
package app.resume

import androidx.compose.runtime.Composable
import app.dialog.SimpleTopAppBar
import androidx.navigation.NavController

internal class ResumeTitleBar(private val resumeHost: NavController) {
    @Composable
    operator fun invoke() {
        SimpleTopAppBar(title = "我的简历", onBack = ResumeCloseAction(resumeHost))
    }
}
