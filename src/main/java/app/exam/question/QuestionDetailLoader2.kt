/*
 * Puts each given question into the view model's data map and clears its selected answer outside
 * chapter mode. After each question it republishes UI state on the main dispatcher; a null list
 * does nothing.
 */
package app.exam.question

import app.exam.ui.ExamType
import com.velbetia.keeper.api.bean.tkn.QuestionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionDetailLoader2 constructor(private val viewModel: QuestionViewModel) {

    suspend fun load(questions: List<QuestionInfo>?) {
        val sb = StringBuffer()
        questions?.forEach { q ->
            sb.append(q.id.toString()).append(" ")
            viewModel.uiState.dataMap[q.id] = q
            // Only chapter mode keeps an earlier selected answer.
            if (viewModel.uiState.type != ExamType.Chapter)
                q.selectedKey = ""

            withContext(Dispatchers.Main) {
                // dataMap is the same mutated map instance, so the new timestamp is what makes
                // each copy differ from the previous state.
                viewModel.uiState = viewModel.uiState.copy(
                    dataMap = viewModel.uiState.dataMap,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

}
