/*
 * Defines a closed set of exam page states: singleton objects carry no data, while the data
 * classes carry the ids, key or scale that the state needs.
 */
package app.exam.question

sealed class ExamPageState {

    object Loading : ExamPageState()

    data class InitPage(val chId: Int = 0) : ExamPageState()

    data class Reset(val pId: Int, val sId: Int) : ExamPageState()

    data class PickKey(
        val pId: Int,
        val sId: Int,
        val key: String
    ) : ExamPageState()

    object Hidden : ExamPageState()

    data class SwitchSubQuestion(
        val qId: Int
    ) : ExamPageState()

    object Done : ExamPageState()

    /**
     * The scale is stored as given, and no range is enforced here.
     */
    data class FontType(val scale: Float) : ExamPageState()
}
