/*
 * Holds the state of a question screen: chapter and practice flags, question data keyed by int,
 * font scale, answer-card and reset toggles, and audio playback fields.
 */
package app.exam.question

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.audio.AudioPlayer
import app.session.UserSession
import com.velbetia.keeper.api.bean.tkn.IdInfo
import com.velbetia.keeper.api.bean.tkn.QuestionInfo

/**
 * copy() keeps the same dataMap instance, so its edits reach every copy; an unset fontScale is
 * read from UserSession on each construction.
 */
data class QEnViewState(
    val type: Int = 1,
    val chId: Int = 0, // 章节Id
    val isPractice: Boolean = true,
    val idInfo: IdInfo? = null,
    val dataMap: SnapshotStateMap<Int, QuestionInfo> = SnapshotStateMap(),
    val fontScale: Float = UserSession.loadFontScale(),
    val showAnswerCards: Boolean = false,
    val showReset: Boolean = false,
    val timestamp: Long = 0,
    val playUrl: String? = null,
    val duration: Int = 0,
    val currentPosition: Int = 0,
    val progress: Int = 0,
    val state: AudioPlayer.State = AudioPlayer.State.normal,
    val lastIndex: Int = 0,
    val currentPageQId: Int = 0
)
