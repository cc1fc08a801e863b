package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobPostDetailViewModel
import app.screens.BaseViewModel

// Restarts the bottom bar when its scope is recomposed.
class ResumeSection(
    private val header: BaseViewModel,
    private val state: JobPostDetailViewModel,
    private val index: Int,
    private val count: Int
) :
    @Composable () -> Unit {
    /**
     * index and count are held but unused; recomposition of the bar is driven only by header and
     * state.
     */
    @Composable
    override fun invoke() {
        BottomBar(header, state)
    }
}
