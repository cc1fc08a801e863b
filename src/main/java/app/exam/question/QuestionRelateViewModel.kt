/*
 * Drives the related-questions page, where each parent question in a chapter has its own list of
 * sub-questions. onAction maps page events to copies of a MutableState. InitPage loads the
 * chapter's questions and then the first parent's sub-questions through loadSubQuestions.
 * Sub-question lists are cached in subQuestionMap by parent id. findSubQuestion reads that cache
 * for answer picks, which set selectedKey in place before the save coroutine runs.
 */
package app.exam.question

import app.base.handleResponse
import api.service.ApiService
import app.base.BaseViewModel
import app.session.UserSession
import app.util.AppLogger
import androidx.compose.runtime.mutableStateOf
import com.velbetia.keeper.api.bean.releated.QuestionItem

class QuestionRelateViewModel : BaseViewModel() {
    val state = mutableStateOf(QuestionRelateState())

    fun onAction(action: ExamPageState) {
        AppLogger.log(TAG, "action ------> $action")
        when (action) {
            is ExamPageState.Reset -> {
                state.value = state.value.copy(showReset = true)
            }

            is ExamPageState.Hidden -> {
                state.value = state.value.copy(showReset = false)
            }

            is ExamPageState.InitPage -> {
                launch {
                    // Asks for page 1 with up to 1000 questions. For example, ids 4, 7, 4 become
                    // 4, 7, keeping the first of each id. A null response leaves questionList
                    // null.
                    handleResponse(
                        response = ApiService.call { getQuestionList(action.chId, 1, 1000) },
                        onSuccess = {
                            // drop questions that appear more than once
                            state.value = state.value.copy(
                                chId = action.chId,
                                questionList = it?.distinctBy { it.id }
                                    ?.let { it1 -> ArrayList(it1) })
                        }
                    )
                    // Read after handleResponse returns; if the list is empty or null, no
                    // sub-questions are loaded.
                    state.value.questionList?.firstOrNull()?.let {
                        loadSubQuestions(it.id)
                    }
                }
            }

            is ExamPageState.Loading -> {
                state.value = state.value.copy(showAnswerCards = false)
            }

            is ExamPageState.Done -> {
                state.value = state.value.copy(showAnswerCards = true)
            }

            is ExamPageState.FontType -> {
                val currentProfile = UserSession.currentProfile
                UserSession.saveFontScale(action.scale)
                state.value = state.value.copy(fontScale = action.scale)
            }

            is ExamPageState.PickKey -> {
                val pId = action.pId
                val sId = action.sId
                val key = action.key
                // Null when this parent's sub-questions are not cached or none has id sId; in that
                // case nothing is changed or saved.
                val subQue = findSubQuestion(pId, sId)
                if (subQue == null) return
                subQue.selectedKey = key
                launch { SaveAnswerCoroutine3(this, pId, sId, key).invoke() }
            }

            is ExamPageState.SwitchSubQuestion -> {
                AppLogger.log(TAG, "pId = ${action.qId}")
                // The event's qId is stored as the selected sub-question (section) id.
                state.value = state.value.copy(sectionId = action.qId)
            }
        }
    }

    fun findSubQuestion(pId: Int, sId: Int): QuestionItem? {
        return state.value.subQuestionMap[pId]?.find { it.id == sId }
    }

    fun loadSubQuestions(pId: Int) {
        // parentId changes even when the list is already cached, so switching back to a loaded
        // parent still updates the page without another fetch.
        state.value = state.value.copy(parentId = pId)
        // sub questions are fetched only once per parent question
        if (state.value.subQuestionMap.containsKey(pId)) return
        launch {
            // A null result is cached as an empty list, so that parent is not fetched again. The
            // first sub-question, if there is one, becomes the selected section.
            handleResponse(
                response = ApiService.call { getQuestionItems(pId) },
                onSuccess = { qs ->
                    val map = state.value.subQuestionMap
                    map[pId] = qs ?: emptyList()
                    state.value = state.value.copy(subQuestionMap = map)
                    qs?.firstOrNull()?.let {
                        state.value = state.value.copy(sectionId = qs.first().id)
                    }
                }
            )
        }
    }
}
