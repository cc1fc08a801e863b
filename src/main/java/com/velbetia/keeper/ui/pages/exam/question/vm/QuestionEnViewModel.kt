/*
 * Manages a question screen that caches question details by id and loads them in batches around a
 * requested id. handleAction maps each QuestionEnAction to a new QuestionEnState copy or a
 * launchTask job. loadQuestionDetail is the entry for batch loading, which only fetches ids from
 * idInfo.allIds that are not yet in the questions map. The cached map is mutated in place and
 * republished with a new updatedAt. When the view model is cleared, the map is emptied and the
 * media player released.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import db.MediaHolder
import ga.QuestionEnState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import t9.SessionHolder
import v9.BaseViewModel

class QuestionEnViewModel : BaseViewModel() {
    private val state = mutableStateOf(QuestionEnState())

    fun getState() = state.value
    fun setState(value: QuestionEnState) {
        state.value = value
    }

    val mutex = Mutex()

    var mediaHolder: MediaHolder? = null

    /**
     * Mutates the existing questions map rather than copying it, so the new updatedAt is what
     * distinguishes the published state; an entry with the same id is replaced.
     */
    fun cacheQuestion(info: QuestionInfo) {
        val previous = getState().questions
        previous[info.id] = info
        setState(
            getState().copy(
                questions = previous, updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Loads the details of the not yet cached question ids around [id]
     * (up to ten before it and the ones following it).
     */
    private suspend fun startLoadQuestionDetail(id: Int, vm: BaseViewModel) {
        Log.d(tag,"startLoadQuestionDetail ---> start --> $id")
        // Nothing is fetched when the id is already cached or the id list is not yet known.
        if (!getState().questions.containsKey(id)){
            val idList = getState().idInfo?.allIds
            if (idList != null) {
                val remaining = idList.filter { !getState().questions.keys.contains(it) }
                // Window example: with 30 remaining ids and target 15, start is 5 and end is 25,
                // giving 20 ids; with target 25, 30 - 25 is not above 10, so end is 30 and the
                // window covers positions 15 to 29.
                val target = remaining.indexOf(id)
                val start = if (target > 10) target - 10 else 0
                val end = if (remaining.size - target > 10) target + 10 else remaining.size
                val paginate = remaining.subList(start, end)
                // The batch request runs on the IO dispatcher, and its result is handed to
                // handleResponse with saveQuestionDetails as the callback.
                handleResponse(vm, withContext(Dispatchers.IO) {
                    loadQuestionBatch(this, paginate)
                }) {
                    saveQuestionDetails(vm)
                }
            }
        }
        Log.d(tag,"startLoadQuestionDetail ---> end --> $id")
    }

    companion object {
        /**
         * Passes the view model both as the receiver and as the argument that reaches
         * handleResponse.
         */
        suspend fun loadQuestionDetail(id: Int, vm: QuestionEnViewModel) {
            vm.startLoadQuestionDetail(id, vm)
        }
    }

    override fun onCleared() {
        // Clears the shared map in place, so any state copy still referencing it sees it empty.
        getState().questions.clear()
        mediaHolder?.let {
            it.mediaPlayer?.release()
            it.mediaPlayer = null
        }
    }

    fun getQuestion(id: Int) = getState().questions[id]
    fun handleAction(action: QuestionEnAction) {
        Log.d(tag, "action ------> $action")
        when (action) {
            is QuestionEnAction.ToggleAnswer -> {
                setState(
                    getState().copy(showAnswer = !getState().showAnswer)
                )
            }

            is QuestionEnAction.ShowError -> {
                setState(
                    getState().copy(
                        isError = true
                    )
                )
            }

            is QuestionEnAction.HideError -> {
                setState(
                    getState().copy(
                        isError = false
                    )
                )
            }

            is QuestionEnAction.SetProgress -> {
                val session = SessionHolder.profile()
                SessionHolder.saveProgress(action.progress)
                setState(getState().copy(progress = action.progress))
            }

            is QuestionEnAction.SetSubmitting -> {
                setState(getState().copy(isSubmitting = true))
            }

            is QuestionEnAction.ClearSubmitting -> {
                setState(getState().copy(isSubmitting = false))
            }

            is QuestionEnAction.LoadPage -> {
                launchTask { loadQuestionPage(0, this) }
            }

            is QuestionEnAction.SelectAnswer -> {
                val question = getQuestion(action.id)
                if (question != null) {
                    question.selectedKey = action.answer
                    launchTask { saveQuestionAnswer(this, action.id, action.answer) }
                }
            }

            is QuestionEnAction.QuestionAction -> {
                // The index is only logged; the scroll task is driven by qId alone.
                val snapshot = getState().questions
                Log.d(tag, "index = ${action.index}, qId = ${action.qId}, question = $snapshot")
                launchTask { scrollToQuestion(action.qId, this) }
            }

            is QuestionEnAction.SetPage -> {
                Log.d(tag, "currentPageQId = ${action.qId}")
                setState(getState().copy(currentPageQId = action.qId))
            }
        }
    }
}
