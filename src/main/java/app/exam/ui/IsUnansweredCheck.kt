package app.exam.ui

import app.exam.question.QuestionRelateState
import com.velbetia.keeper.api.bean.releated.QuestionItem

// True unless the state has a timestamp and the question has a selected answer
class IsUnansweredCheck(
    val state: QuestionRelateState,
    val item: QuestionItem
) : () -> Boolean {
    /**
     * A timestamp of zero or less counts as unanswered. So does a null or empty selected key.
     */
    override operator fun invoke(): Boolean {
        return !(state.timestamp > 0L && !item.getSelectedKey().isNullOrEmpty())
    }
}
