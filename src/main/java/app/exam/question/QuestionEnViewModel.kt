/*
 * Holds a question screen's UI state in Compose state and turns user actions into state copies or
 * launched background jobs. onAction is the single entry point: simple toggles replace the state
 * with a copy, while collecting, answering and index changes start coroutines that work with this
 * view model. Question details are cached in the state's dataMap. startLoadQuestionDetail fills
 * that cache in batches around a requested id through putQuestion, and getQuestion reads from it.
 * onCleared empties the cache and releases the audio player.
 */
package app.exam.question

import app.base.handleResponse
import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.audio.AudioPlayer
import app.base.BaseViewModel
import app.util.AppLogger
import app.session.UserSession
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import kotlinx.coroutines.sync.Mutex

class QuestionEnViewModel : BaseViewModel() {
    /**
     * Compose snapshot state, so each setUiState with a changed value is seen by composables that
     * read getUiState.
     */
    private val uiState = mutableStateOf(QEnViewState())
    /**
     * Set from outside this class; onCleared releases its media player.
     */
    var player: AudioPlayer? = null
    val scope = Mutex()

    fun getUiState(): QEnViewState {
        return uiState.value
    }

    fun setUiState(value: QEnViewState) {
        uiState.value = value
    }

    fun getQuestion(qId: Int): QuestionInfo? {
        return getUiState().dataMap.get(qId)
    }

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

            is QuestionEnAction.ShowReset -> {
                setUiState(getUiState().copy(showReset = true))
            }

            is QuestionEnAction.HideReset -> {
                setUiState(getUiState().copy(showReset = false))
            }

            is QuestionEnAction.CollectOrRemove -> {
                launch {
                    CollectionOrRemoveCoroutine(event.qId, this)()
                }
            }

            is QuestionEnAction.SelectAnswer -> {
                val question = getQuestion(event.qId)
                if (question != null) {
                    // The cached question is changed in place, so no new state copy or timestamp
                    // is produced; the answer is then saved in a coroutine.
                    question.selectedKey = event.key
                    launch { saveQuestionAnswerJob(this, event.qId, event.key) }
                }
            }

            is QuestionEnAction.Index -> {
                // Read only for the log line; the loader below does the work.
                val question = getUiState().dataMap
                AppLogger.log(TAG, "index = ${event.index}, qId = ${event.qId}, question = $question")
                launch {
                    QuestionEnDetailLoader(
                        this,
                        event.qId
                    )()
                }
            }

            is QuestionEnAction.PageChange -> {
                AppLogger.log(TAG, "currentPageQId = ${event.qId}")
                setUiState(
                    getUiState().copy(
                        currentPageQId = event.qId,
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * The map is changed in place and handed back as the same reference, so the new timestamp is
     * what makes the stored state differ from the previous one.
     */
    fun putQuestion(question: QuestionInfo) {
        val dataMap = getUiState().dataMap
        dataMap.put(question.id, question)
        setUiState(getUiState().copy(dataMap = dataMap, timestamp = System.currentTimeMillis()))
    }

    override fun onCleared() {
        getUiState().dataMap.clear()
        // Releases the player and drops the reference so the released instance is not kept.
        player?.let { it.mediaPlayer?.release(); it.mediaPlayer = null }
    }

    suspend fun startLoadQuestionDetail(qId: Int) {
        AppLogger.log(TAG, "startLoadQuestionDetail ---> start --> $qId")
        // do-while(false) is a block that each break leaves early: when qId is already cached, or
        // when idInfo or its allIds is null.
        do {
            if (getUiState().dataMap.containsKey(qId)) break

            val idResult = getUiState().idInfo ?: break

            // 截取当前 qId 前后约 10 个尚未加载的题目 ID
            val allIds = idResult.allIds ?: break
            val items = mutableListOf<Int>()
            // Only ids not yet cached are candidates, so the window is counted in unloaded
            // questions.
            allIds.forEach { id -> if (getUiState().dataMap.keys.contains(id).not()) items.add(id) }

            val indexOf = items.indexOf(qId)
            // With 50 unloaded ids and qId at index 25, start is 15 and end 35, giving 20 ids. At
            // index 5 the range is 0 to 15, and at index 45 it is 35 to 50.
            val start = if (indexOf > 10) indexOf - 10 else 0
            val end = if (items.size - indexOf > 10) {
                indexOf + 10
            } else {
                items.size
            }

            val subList = items.subList(start, end)

            // One request fetches the whole window of ids.
            val response = ApiService.call { getQuestionsMultiple(subList.toTypedArray()) }
            handleResponse(response) { list ->
                val sb = StringBuffer()
                // A null list adds nothing. Each returned question goes through putQuestion, so
                // every one replaces the state on its own.
                list?.forEach { q -> sb.append("${q.id}").append(" ")
                    putQuestion(q)
                }
            }
        } while (false)
        AppLogger.log(TAG, "startLoadQuestionDetail ---> end --> $qId")
    }


}
