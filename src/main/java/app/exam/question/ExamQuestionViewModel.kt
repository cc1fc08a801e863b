/*
 * Holds the exam screen's Compose state and turns UI events into state changes and background
 * work. onAction is the single entry point. Toggle and font events copy the state, while reload,
 * collect and answer events start coroutines through launch. Answer picks write onto the matching
 * QuestionInfo in place, and syncQuestionAnswer copies a question's answer back into the exam
 * list. The audio player's media player is released when the view model is cleared.
 */
package app.exam.question

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.audio.AudioPlayer
import app.base.BaseViewModel
import app.session.UserSession
import app.util.AppLogger
import com.velbetia.keeper.api.bean.tkn.QuestionInfo

class ExamQuestionViewModel : BaseViewModel() {
    var state by mutableStateOf(ExamViewState())
    var player: AudioPlayer? = null

    override fun onCleared() {
        // With no player there is nothing to release; the media player is set to null after
        // release so the dead instance is not used again.
        val player1 = player ?: return
        player1.mediaPlayer?.release()
        player1.mediaPlayer = null
    }

    fun submitExam(onSuccess: () -> Unit) {
        launch { submitCoroutine(onSuccess) }
    }

    fun findQuestion(qId: Int): QuestionInfo? {
        // Returns null when no exam is loaded, the list is null, or no entry has this qId; if ids
        // repeat, the first match wins.
        return state.examInfo?.questionList?.firstOrNull { it.qId == qId }?.question
    }

    fun onAction(action: QuestionEvent) {
        AppLogger.log(TAG, "action ------> $action")
        when (action) {
            is QuestionEvent.Back -> {
                state = state.copy(showAnswerCards = true)
            }

            is QuestionEvent.Idle -> {
                state = state.copy(showAnswerCards = false)
            }

            is QuestionEvent.FontType -> {
                val currentProfile = UserSession.currentProfile
                UserSession.saveFontScale(action.scale)
                state = state.copy(fontScale = action.scale)
            }

            is QuestionEvent.ShowError -> {
                // Turns on the error view before the exam detail reloads.
                state = state.copy(showError = true)
                launch { loadExamDetailJob(this, action.examId) }
            }

            is QuestionEvent.ShowHistory -> {
                launch { loadExamDetailJob(this, action.examId) }
            }

            is QuestionEvent.Collect -> {
                launch { CollectionOrRemoveCoroutine2(action.qId, this)() }
            }

            is QuestionEvent.PickKey -> {
                val qId = action.qId
                val selectedKey = action.key
                val question = findQuestion(qId)
                if (question == null) return
                // Written in place so the shown question holds the key before the save coroutine
                // finishes.
                question.selectedKey = selectedKey
                launch { saveAnswerCoroutine2(qId, selectedKey) }
            }

        }
    }

    companion object {
        fun syncQuestionAnswer(vm: ExamQuestionViewModel, question: QuestionInfo) {
            val examInfo = vm.state.examInfo?.apply {
                // map is used only to walk the list: each entry whose qId equals question.id takes
                // the question's selectedKey and right.
                questionList.map {
                    if (it.qId == question.id) {
                        it.selectedKey = question.selectedKey
                        it.right = question.right
                    }
                }
            }
            // examInfo is the same object mutated above, so the new timestamp is what makes the
            // copied state differ from the old one under mutableStateOf's default structural
            // equality check.
            vm.state = vm.state.copy(
                examInfo = examInfo,
                timestamp = System.currentTimeMillis()
            )
        }
    }
}
