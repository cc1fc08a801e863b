/*
 * Holds the state of a related-questions screen: chapter, optional parent and section ids,
 * question list, sub-question lists keyed by int, and display toggles.
 */
package app.exam.question

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.session.UserSession
import com.velbetia.keeper.api.bean.releated.Question
import com.velbetia.keeper.api.bean.releated.QuestionItem

/**
 * copy() shares one subQuestionMap instance, and questionList starts as null rather than empty.
 */
data class QuestionRelateState(
    val type: Int = 0,
    val chId: Int = 0, // 章节Id
    val parentId: Int? = null,
    val sectionId: Int? = null,
    val questionList: List<Question>? = null,
    val subQuestionMap: SnapshotStateMap<Int, List<QuestionItem>> = SnapshotStateMap(),
    val fontScale: Float = UserSession.loadFontScale(),
    val showAnswerCards: Boolean = false,
    val showReset: Boolean = false,
    val timestamp: Long = 0
)
