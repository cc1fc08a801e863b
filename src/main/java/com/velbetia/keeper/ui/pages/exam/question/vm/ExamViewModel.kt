/*
 * Keeps exam screen state in Compose state and turns each ExamAction into a state copy or a
 * launchTask job. Answer changes edit question objects inside the current exam in place, then
 * republish the exam with a fresh updatedAt.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import db.MediaHolder
import ga.ExamState
import t9.SessionHolder
import v9.BaseViewModel

class ExamViewModel : BaseViewModel() {
    private val state = mutableStateOf(ExamState())

    fun getState() = state.value
    fun setState(value: ExamState) {
        state.value = value
    }

    var mediaHolder: MediaHolder? = null

    /**
     * Returns null only when the exam or its question list is missing; if the list holds no entry
     * with this qId, first throws NoSuchElementException.
     */
    fun findQuestion(qId: Int) = getState().exam?.questionList?.first { it.qId == qId }?.question

    /**
     * Releases the player and drops the reference so mediaHolder never keeps a released player.
     */
    override fun onCleared() {
        mediaHolder?.let {
            it.mediaPlayer?.release()
            it.mediaPlayer = null
        }
    }

    fun handleAction(action: ExamAction) {
        Log.d(tag, "action ------> $action")
        when (action) {
            is ExamAction.Load -> {
                setState(getState().copy(pageIndex = 0))
                launchTask { loadExam(action.id, this) }
            }

            is ExamAction.Reload -> {
                // Unlike Load, this also sets isSubmitting before the reload task starts.
                setState(getState().copy(pageIndex = 0, isSubmitting = true))
                launchTask { loadExam(action.id, this) }
            }

            is ExamAction.QuestionAction -> {
                setState(getState().copy(showHint = true))
            }

            is ExamAction.Dismiss -> {
                setState(getState().copy(showHint = false))
            }

            is ExamAction.SetProgress -> {
                val session = SessionHolder.profile()
                SessionHolder.saveProgress(action.progress)
                setState(getState().copy(progress = action.progress))
            }

            is ExamAction.Submit -> {
                launchTask { this.submitExam(action.id, this) }
            }

            is ExamAction.SelectAnswer -> {
                val question = findQuestion(action.id)
                if (question != null) {
                    // The selection is written to the in-memory question before the save task is
                    // launched, so readers of the question see it without waiting for the task.
                    question.selectedKey = action.answer
                    launchTask {
                        saveExamAnswer(
                            this, action.id, action.answer
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun updateQuestionAnswer(
            vm: ExamViewModel, question: QuestionInfo
        ) {
            val state = vm.getState()
            val data = state.exam
            // Every entry with a matching qId gets the selected key and right flag copied; the
            // exam object itself is reused, so updatedAt is the field that marks the change.
            data?.questionList?.forEach {
                if (it.qId == question.id) {
                    it.selectedKey = question.selectedKey
                    it.right = question.right
                }
            }
            vm.setState(
                state.copy(
                    exam = data, updatedAt = System.currentTimeMillis()
                )
            )
        }

    }
}
