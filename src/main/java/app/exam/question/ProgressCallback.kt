/*
 * Receives the player's duration and position, stores both in the view model's state and derives a
 * whole percentage from them.
 */
package app.exam.question

import app.audio.AudioPlayer

class ProgressCallback(private val viewModel: ExamQuestionViewModel) :
    (Int, Int) -> Unit {
    override fun invoke(duration: Int, position: Int) {
        viewModel.run {
            // Inside the last second (duration 60000, position 59500) the state is first marked
            // stopped; the copy below keeps that.
            if (duration - position < 1000) {
                state = state.copy(state = AudioPlayer.State.stop)
            }
            // Integer percentage: position 30000 of 60000 gives 50.
            state = state.copy(
                    duration = duration,
                    currentPosition = position,
                    progress = position * 100 / duration
                )
        }
    }
}
