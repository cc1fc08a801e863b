package app.exam.question

import app.audio.AudioPlayer

/**
 * Copies every play state the player reports into the view state, so the screen follows the
 * player.
 */
class PlayStateListener(private val viewModel: ExamQuestionViewModel): (AudioPlayer.PlayState) -> Unit {
    override fun invoke(state: AudioPlayer.PlayState) {
       viewModel.setState(viewModel.getState().copy(state = state))
    }
}
