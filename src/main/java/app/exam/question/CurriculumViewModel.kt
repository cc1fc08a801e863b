package app.exam.question

import app.base.BaseViewModel
import androidx.compose.runtime.mutableStateOf

class CurriculumViewModel : BaseViewModel() {
    /**
     * State starts from a default-constructed QBViewState.
     */
    val state = mutableStateOf(QBViewState())
}
