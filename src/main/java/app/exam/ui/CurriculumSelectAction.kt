package app.exam.ui

import app.exam.question.CurriculumViewModel
import app.exam.question.ExamEvent
import app.exam.question.CurriculumUpdater
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

class CurriculumSelectAction(
    private val viewModel: CurriculumViewModel,
    private val curriculum: CurriculumKind.Curriculum,
) : () -> Unit {
    override fun invoke() {
        val event = ExamEvent.Switch(curriculum.id)
        // The curriculum id goes through a Switch event before the update is launched.
        viewModel.launch { CurriculumUpdater(event.curriculumId, viewModel).run() }
    }
}
