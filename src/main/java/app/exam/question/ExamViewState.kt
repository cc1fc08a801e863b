/*
 * Holds the immutable UI state for the exam screen: subject, exam info, display options and audio
 * playback fields.
 */
package app.exam.question

import app.audio.AudioPlayer
import app.session.UserSession
import com.velbetia.keeper.api.bean.tkn.ExamInfo

/**
 * The fontScale default is evaluated each time an instance is built without that argument. A
 * copy() keeps the existing value and does not read the saved scale again.
 */
data class ExamViewState(
    val en: Boolean = false,
    // 科目
    val cId: Int = 0,
    val isPractice: Boolean = true,
    val showError: Boolean = false,
    // 考试信息
    val examInfo: ExamInfo? = null,
    // 字体倍率
    val fontScale: Float = UserSession.loadFontScale(),
    // 是否显示答题卡
    val showAnswerCards: Boolean = false,
    // 刷新
    val timestamp: Long = 0,
    val playUrl: String? = null,
    val duration: Int = 0,
    val currentPosition: Int = 0,
    val progress: Int = 0,
    val state: AudioPlayer.State = AudioPlayer.State.normal,
    val currentPageQId: Int = 0,
)
