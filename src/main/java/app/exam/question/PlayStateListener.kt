/*
 * Copies each audio player state it receives into the view model's state, replacing only that
 * field.
 */
package app.exam.question

import app.audio.AudioPlayer

class PlayStateListener(private val viewModel: ExamQuestionViewModel): (AudioPlayer.State) -> Unit {
    override fun invoke(state: AudioPlayer.State) {
       viewModel.state = viewModel.state.copy(state = state)
    }
}
