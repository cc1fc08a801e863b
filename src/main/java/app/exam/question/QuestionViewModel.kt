/*
 * Drives a question screen's state, kept in a Compose-observed property, and maps each action to a
 * state copy, a launched coroutine or a stored setting. Resetting a question, collecting,
 * answering and jumping by index launch helpers that receive this view model and work with it.
 * Question details are cached in dataMap, which startLoadQuestionDetail fills in windows around a
 * requested id through putQuestion. For the WeeklyWrong exam type the current question id is
 * written to the data store.
 */
package app.exam.question

import app.base.handleResponse
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import api.service.ApiService
import app.base.BaseViewModel
import app.datastore.DataStoreUtils
import app.exam.ui.ExamType
import app.util.AppLogger
import app.session.UserSession
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import kotlinx.coroutines.sync.Mutex

class QuestionViewModel : BaseViewModel() {
    /**
     * The JVM names keep the generated accessors from clashing with the explicit getUiState and
     * setUiState methods below, which would otherwise share the same JVM signatures.
     */
    @get:JvmName("uiStateValue") @set:JvmName("uiStateValue")
    var uiState by mutableStateOf(QViewState())
    val scope = Mutex()

    /**
     * Actions without a branch here, such as ShowReset and PageChange, reach the empty else and
     * change nothing.
     */
    fun onAction(event: QuestionEnAction) {
        AppLogger.log(TAG, "action ------> $event")
        when (event) {
            is QuestionEnAction.TogglePractice -> {
                setUiState(getUiState().copy(isPractice = !getUiState().isPractice))
            }

            is QuestionEnAction.ShowAnswerCards -> {
                setUiState(getUiState().copy(showAnswerCards = true))
            }

            is QuestionEnAction.HideAnswerCards -> {
                setUiState(getUiState().copy(showAnswerCards = false))
            }

            is QuestionEnAction.FontScaleChange -> {
                UserSession.currentProfile
                UserSession.saveFontScale(event.scale)
                setUiState(getUiState().copy(fontScale = event.scale))
            }

            is QuestionEnAction.ResetQuestion -> {
                // The reset runs in a coroutine; this branch does not touch the state itself.
                launch {
                    QuestionReset(
                        event.id,
                        this
                    )()
                }
            }

            is QuestionEnAction.HideReset -> {
                setUiState(getUiState().copy(showReset = false))
            }

            is QuestionEnAction.CollectOrRemove -> {
                launch {
                    CollectOrRemoveAction(
                        event.qId,
                        this
                    )()
                }
            }

            is QuestionEnAction.SelectAnswer -> {
                val question = getQuestion(event.qId)
                if (question != null) {
                    // The cached question is changed in place without a new state copy, and the
                    // answer is then saved in a coroutine.
                    question.selectedKey = event.key
                    launch { saveQuestionAnswer(event.qId, event.key) }
                }
            }

            is QuestionEnAction.Index -> {
                // Read only for the log line.
                val question = getUiState().dataMap
                AppLogger.log(TAG, "index = ${event.index}, qId = ${event.qId}, question = $question")
                launch {
                    QuestionDetailLoader(
                        this,
                        event.qId
                    )()
                }
            }

            is QuestionEnAction.SaveCurrentId -> {
                // Only the WeeklyWrong type stores the id, under the key last_week_id; every other
                // type ignores this action.
                if (getUiState().type == ExamType.WeeklyWrong) {
                    val question = getUiState().dataMap
                    val qId = event.qId
                    AppLogger.log(TAG, "SaveCurrentQId: qId = $qId, question = $question")
                    UserSession.currentProfile
                    DataStoreUtils.saveData(qId, "last_week_id")
                }
            }
            else -> {}
        }
    }

    fun getUiState(): QViewState {
        return uiState
    }

    fun setUiState(value: QViewState) {
        uiState = value
    }

    fun getQuestion(qId: Int): QuestionInfo? {
        return getUiState().dataMap.get(qId)
    }

    fun putQuestion(question: QuestionInfo) {
        val dataMap = getUiState().dataMap
        // The map is changed in place and passed back as the same reference; the new timestamp
        // makes the stored state differ from the old one.
        dataMap.put(question.id, question)
        setUiState(getUiState().copy(dataMap = dataMap, timestamp = System.currentTimeMillis()))
    }

    override fun onCleared() {
        // Only the cache is cleared; this view model holds no player to release.
        getUiState().dataMap.clear()
    }

    suspend fun startLoadQuestionDetail(qId: Int) {
        AppLogger.log(TAG, "startLoadQuestionDetail ---> start --> $qId")
        // do-while(false) serves as a block left early when qId is cached or when idInfo or allIds
        // is null.
        do {
            if (getUiState().dataMap.containsKey(qId)) break
            val idResult = getUiState().idInfo ?: break

            val ids = idResult.allIds ?: break
            val items = mutableListOf<Int>()
            for (id in ids) {
                // Already cached ids are skipped, so the window below counts only unloaded
                // questions.
                if (getUiState().dataMap.keys.contains(id)) continue
                items.add(id)
            }

            // 截取当前 qId 前后约 10 个尚未加载的题目 ID
            val currentQuestionIndex = items.indexOf(qId)
            // With 30 unloaded ids and qId at index 12, the range is 2 to 22. At index 25 only 5
            // ids follow, so the range is 15 to 30.
            val start = if (currentQuestionIndex > 10) currentQuestionIndex - 10 else 0
            val end = if (items.size - currentQuestionIndex > 10) {
                currentQuestionIndex + 10
            } else {
                items.size
            }

            val loadList = items.subList(start, end)

            // The windowing matches the other question view model, but the batch is fetched with
            // getQuestionsMultiple2.
            val response = ApiService.call { getQuestionsMultiple2(loadList.toTypedArray()) }
            handleResponse(response) { questions ->
                val stringBuffer = StringBuffer()
                // A null list stores nothing. Each question goes through putQuestion, so each one
                // replaces the state with a fresh timestamp.
                questions?.forEach { q ->
                    stringBuffer.append("${q.id}").append(" ")
                    putQuestion(q)
                }
            }
        } while (false)
        AppLogger.log(TAG, "startLoadQuestionDetail ---> end --> $qId")
    }
}
