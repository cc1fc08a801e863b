package app.exam.question

import a1.w_2
import app.session.UserSession
import com.velbetia.keeper.api.bean.releated.Question
import com.velbetia.keeper.api.bean.releated.QuestionItem

/**
 * Immutable screen state for related questions. The font scale default is read from UserSession
 * each time an instance is built without one, so a fresh state picks up the saved scale.
 */
data class QuestionRelateViewState(
    val type: Int = 0,
    val chId: Int = 0, // 章节Id
    val pId: Int? = null,
    val sId: Int? = null,
    val questionList: List<Question>? = null,
    val subQuestionMap: w_2<Int, List<QuestionItem>> = w_2(),
    val fontScale: Float = UserSession.loadFontScale(),
    val showAnswerCards: Boolean = false,
    val showReset: Boolean = false,
    val timestamp: Long = 0
)
