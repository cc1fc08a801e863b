/*
 * Drives the question pages by turning each QuestionAction into either a QuestionState copy or a
 * task (list, navigate, detail, key saving) launched with this model. Loaded questions live in the
 * map state.questions, and storeQuestion adds one and stamps updatedAt. loadQuestionDetail fetches
 * a window of not-yet-loaded ids around a requested id in one batch call. It then hands the
 * response to QuestionDetailHandler. The cache is emptied when the model is cleared.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import base.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import kotlinx.coroutines.sync.Mutex
import network.ApiHolder
import question.LoadDetailTask
import question.LoadListTask
import question.NavigateTask
import question.QuestionDetailHandler
import question.QuestionState
import question.SaveKeyTask
import session.SessionHolder
import storage.AppPreferences
import util.printLog

class QuestionViewModel : BaseViewModel() {
    var state by mutableStateOf(QuestionState())
    val mutex: Mutex = Mutex()
    class OptionsTypeToken : TypeToken<Map<String, String>>()

    fun storeQuestion(question: QuestionInfo) {
        // updated is the same map instance, so the write happens in place; the fresh updatedAt
        // makes the copied state differ from the old one.
        val updated = state.questions
        updated[question.id] = question

        state = state.copy(
            questions = updated,
            updatedAt = System.currentTimeMillis()
        )
    }

    override fun onCleared() {
        // The shared question cache is emptied so loaded questions are dropped together with the
        // model.
        state.questions.clear()
    }

    fun onAction(action: QuestionAction) {
        printLog(tag, "action ------> $action")
        when (action) {
            is QuestionAction.LoadList -> {
                launchTask(LoadListTask(action.id, this, null))
            }

            is QuestionAction.Navigate -> {
                val index = action.index
                val qId = action.qId
                printLog(tag, "index = $index, qId = $qId, question = ${state.questions}")
                launchTask(NavigateTask(qId, this, null))
            }

            is QuestionAction.SelectKey -> {
                // action.index is used as the map key; when no entry exists, nothing is marked or
                // saved.
                val question = getQuestion(action.index)
                question?.let {
                    it.selectedKey = action.key
                    launchTask(SaveKeyTask(this, action.index, action.key, null))
                }
            }

            is QuestionAction.LoadDetail -> {
                launchTask(LoadDetailTask(action.id, this, null))
            }

            is QuestionAction.SaveId -> {
                // Only mode 4 persists the id under "last_week_id"; in every other mode SaveId
                // does nothing.
                if (state.mode == 4) {
                    val index = action.id
                    printLog(
                        tag,
                        "SaveCurrentQId: qId = ${index}, question = ${state.questions}"
                    )
                    AppPreferences.putStringExt(index, "last_week_id")
                }
            }

            is QuestionAction.SetProgress -> {
                SessionHolder.saveProgress(action.progress)
                state = state.copy(progress = action.progress)
            }

            is QuestionAction.ShowLoading -> {
                state = state.copy(loading = true)
            }

            is QuestionAction.HideLoading -> {
                state = state.copy(loading = false)
            }

            is QuestionAction.Reset -> {
                state = state.copy(done = false)
            }

            is QuestionAction.TogglePaused -> {
                state = state.copy(paused = !state.paused)
            }
        }
    }

    fun getQuestion(index: Int): QuestionInfo? {
        return state.questions[index]
    }

    /**
     * Reads and updates the passed model rather than this. Every early return@run skips the
     * network call but still logs the end line.
     */
    suspend fun loadQuestionDetail(qId: Int, model: QuestionViewModel) {
        val tag = model.tag
        printLog(tag, "startLoadQuestionDetail ---> start --> $qId")
        run {
            // An already cached id, a null idInfo, or null allIds each end the load without a
            // request.
            if (model.state.questions.containsKey(qId)) return@run
            val idInfo = model.state.idInfo ?: return@run
            val allIds = idInfo.allIds ?: return@run

            val pendingIds = allIds
                .filterNot { model.state.questions.keys.contains(it) }
            // Load up to 10 not yet loaded ids on each side of the requested one
            val current = pendingIds.indexOf(qId)
            // With 30 pending ids and qId at position 15, fromIndex is 5 and toIndex is 25, giving
            // 20 ids. If qId is absent, current is -1, so fromIndex is 0.
            val fromIndex = if (current > 10) current - 10 else 0
            // toIndex is exclusive and is capped at the list end: with 12 pending ids and current
            // 8, 12 - 8 = 4, so toIndex is 12.
            val toIndex = if (pendingIds.size - current > 10) current + 10 else pendingIds.size
            val sub = pendingIds.subList(fromIndex, toIndex)

            val response = ApiHolder.call {
                model.api().fetchQuestionBatch(sub)
            }
            // Handling of the batch response is left to QuestionDetailHandler, which is built on
            // the same model.
            model.handleResponse(response, QuestionDetailHandler(model, null))
        }
        printLog(tag, "startLoadQuestionDetail ---> end --> $qId")
    }
}
