/*
 * Defines the events the exam screen sends, currently a curriculum switch.
 */
package app.exam.question

sealed class ExamEvent {
    data class Switch(val curriculumId: Int) : ExamEvent()
}
