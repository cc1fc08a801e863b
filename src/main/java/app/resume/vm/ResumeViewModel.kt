package app.resume.vm

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class ResumeViewModel : BaseViewModel() {

    /**
     * Mutated directly by the upload lambda; getState returns the current snapshot.
     */
    internal val state = mutableStateOf(ResumeViewState())
    fun getState() = state.value

    init {
        // All four loads start at construction, independently; no ordering between them is
        // implied.
        launch { LoadMyResume(this)() }
        launch(LoadJobIntention(this))
        launch { LoadWorkExperience(this)() }
        launch { LoadSeamanCert(this)() }
    }
}
