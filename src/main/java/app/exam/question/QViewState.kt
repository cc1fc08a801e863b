/*
 * Holds the UI state of the question screen; its defaults describe a chapter practice session at
 * index 0 with no dialogs shown.
 */
package app.exam.question

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.velbetia.keeper.api.bean.tkn.IdInfo
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import app.exam.ui.ExamType
import app.session.UserSession

/**
 * The fontScale default reads UserSession on each construction that omits it, while copy() carries
 * over the existing value and also shares the same dataMap instance.
 */
data class QViewState(
    val type: ExamType = ExamType.Chapter,
    val chId: Int = 0,
    val isPractice: Boolean = true,
    val idInfo: IdInfo? = null,
    val dataMap: SnapshotStateMap<Int, QuestionInfo> = SnapshotStateMap(),
    val fontScale: Float = UserSession.loadFontScale(),
    val showAnswerCards: Boolean = false,
    val showReset: Boolean = false,
    val timestamp: Long = 0L,
    val lastIndex: Int = 0,
)
