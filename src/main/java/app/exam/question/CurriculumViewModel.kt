package app.exam.question

import app.base.BaseViewModel
import c0.r_2

class CurriculumViewModel : BaseViewModel() {
    /**
     * State starts from a default-constructed CurriculumKindsState.
     */
    val state = r_2.e0(CurriculumKindsState())
}
