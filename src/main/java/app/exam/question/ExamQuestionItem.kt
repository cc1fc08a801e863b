package app.exam.question

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbetia.keeper.api.bean.tkn.QuestionInfo

/**
 * One page of the exam pager: the question at [index] of the exam. Before the exam is submitted a
 * tap picks an option (saved at once); after it the right key and the analysis are shown.
 */
@Composable
fun ExamQuestionItem(state: ExamViewState, index: Int, viewModel: ExamQuestionViewModel = viewModel()) {
    // No exam info, or an index past the list, draws nothing.
    val item = state.examInfo?.questionList?.getOrNull(index) ?: return
    // A non-empty submit time counts as submitted. From then on picks are ignored and answers are
    // revealed.
    val submitted = !state.examInfo.submitTime.isNullOrEmpty()
    QuestionInfoContent(
        serial = item.serialNum,
        question = item.question,
        selectedKey = item.question.selectedKey,
        fontScale = state.fontScale,
        reveal = submitted,
        onSelect = { key -> if (!submitted) viewModel.onAction(QuestionEvent.PickKey(item.qId, key)) },
    )
}

/**
 * A question's content and its options (the option field holds a JSON object of key to text).
 * The [selectedKey] option is marked (passed apart from [question], whose fields change in place);
 * with [reveal] the right key is marked too, and the analysis follows.
 */
@Composable
internal fun QuestionInfoContent(
    serial: Int,
    question: QuestionInfo,
    selectedKey: String?,
    fontScale: Float,
    reveal: Boolean,
    onSelect: (String) -> Unit,
) = QuestionInfoContent(serial, question.content, question.option, question.rightKey, question.analysis, selectedKey, fontScale, reveal, onSelect)

/** The same for any question's fields, such as a related question's sub-question. */
@Composable
internal fun QuestionInfoContent(
    serial: Int,
    content: String,
    option: String?,
    rightKey: String?,
    analysis: String?,
    selectedKey: String?,
    fontScale: Float,
    reveal: Boolean,
    onSelect: (String) -> Unit,
) {
    // A null option or invalid JSON gives an empty map, so no options are listed instead of a
    // crash.
    val options: Map<String, String> = option?.let {
        // The TypeToken carries the Map<String, String> type, which a plain class argument would
        // lose to erasure.
        runCatching { Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }.getOrNull()
    } ?: emptyMap()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        // Sizes scale with fontScale, so 1.2 gives 19.2 sp text on 28.8 sp lines.
        Text(text = "$serial. $content", fontSize = (16 * fontScale).sp, lineHeight = (24 * fontScale).sp)
        Spacer(modifier = Modifier.size(16.dp))
        options.forEach { (key, text) ->
            val selected = selectedKey?.contains(key) == true
            val right = rightKey?.contains(key) == true
            // The order matters. Once revealed, the right key wins over a pick, and a wrong pick
            // turns red at alpha 0x33 (about 20%). Before that, only the pick is tinted.
            val background = when {
                reveal && right -> MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                reveal && selected -> Color(0x33FF0000)
                selected -> MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                else -> Color.Transparent
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(background, RoundedCornerShape(6.dp))
                    .clickable { onSelect(key) }
                    .padding(12.dp)
            ) {
                Text(text = "$key. $text", fontSize = (15 * fontScale).sp)
            }
        }
        if (reveal) {
            Spacer(modifier = Modifier.size(16.dp))
            // A null key shows as empty, for example when nothing was picked.
            Text(text = "正确答案：${rightKey.orEmpty()}    你的答案：${selectedKey.orEmpty()}", fontSize = (14 * fontScale).sp)
            // A null or empty analysis is left out together with its spacer.
            analysis?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.size(8.dp))
                Text(text = "解析：$it", fontSize = (14 * fontScale).sp)
            }
        }
    }
}
