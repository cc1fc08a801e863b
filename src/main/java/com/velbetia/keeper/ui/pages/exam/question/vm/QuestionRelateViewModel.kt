/*
 * Holds the Compose-observed QuestionRelateState and turns each QuestionRelateAction into either a
 * state copy or a launched task that is given this model. Sub-question lists are cached per index
 * in the mutable map state.subQuestions. getSubQuestionList fetches a missing list once, stores
 * it, and makes its first item the parent pId. findQuestion reads that cache, so SelectKey can
 * record the chosen key on the item before SelectKeyTask runs.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import base.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.velbetia.keeper.api.bean.releated.QuestionItem
import network.ApiHolder
import question.LoadAllTask
import question.QuestionRelateState
import question.SelectKeyTask
import session.SessionHolder
import util.printLog

class QuestionRelateViewModel : BaseViewModel() {
    class OptionsTypeToken : TypeToken<Map<String, String>>()

    /**
     * Changes are published by assigning a new copy, because writes into fields of the same object
     * do not replace the observed value.
     */
    var state by mutableStateOf(QuestionRelateState())

    fun onAction(action: QuestionRelateAction) {
        printLog(tag, "action ------> $action")
        when (action) {
            is QuestionRelateAction.Load -> {
                launchTask(LoadAllTask(0, this, null))
            }

            is QuestionRelateAction.ShowLoading -> {
                state = state.copy(loading = true)
            }

            is QuestionRelateAction.HideLoading -> {
                state = state.copy(loading = false)
            }

            is QuestionRelateAction.SetProgress -> {
                // Progress is persisted through SessionHolder first and then mirrored into state.
                SessionHolder.saveProgress(action.progress)
                state = state.copy(progress = action.progress)
            }

            is QuestionRelateAction.Finish -> {
                state = state.copy(done = true)
            }

            is QuestionRelateAction.Unfinish -> {
                state = state.copy(done = false)
            }

            is QuestionRelateAction.SelectKey -> {
                // Both the key and the task depend on finding the question in the cached list; if
                // the lookup fails, the action is dropped with no effect.
                val question = findQuestion(action.index, action.questionId)
                question?.let {
                    it.selectedKey = action.key
                    launchTask(SelectKeyTask(this, action.index, action.questionId, action.key, null))
                }
            }

            is QuestionRelateAction.SetParent -> {
                printLog(tag, "pId = ${action.pId}")
                state = state.copy(pId = action.pId)
            }
        }
    }

    fun findQuestion(index: Int, questionId: Int): QuestionItem? {
        // An index with no entry and an index with an empty list both give null.
        val currentList = state.subQuestions[index]
        return if (currentList != null && currentList.isNotEmpty()) {
            currentList.firstOrNull { it.id == questionId }
        } else {
            null
        }
    }

    fun getSubQuestionList(index: Int) {
        // The index is recorded before the cache check, so it changes even when no fetch happens.
        state = state.copy(index = index)
        // Any existing entry, even an empty list, stops a second request for that index.
        if (state.subQuestions.containsKey(index)) {
            return
        }

        launchTask {
            val response = ApiHolder.call {
                api().fetchSubQuestions(index)
            }
            handleResponse(response) { data ->
                state.subQuestions[index] = data.orEmpty()
                // Reassigning state publishes the in-place map write made just above.
                state = state.copy(subQuestions = state.subQuestions)
                // Select the first sub question as the current parent
                data?.let {
                    // pId changes only for a non-empty list; ids [7, 9] set pId to 7.
                    if (it.isNotEmpty()) {
                        val firstId = data.first().id
                        state = state.copy(pId = firstId)
                    }
                }
            }
        }
    }
}
