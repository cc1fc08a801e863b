package app.exam.question

import app.audio.AudioPlayer

class ProgressStateLambda(
    private val viewModel: QuestionEnViewModel
) : (AudioPlayer.State) -> Unit {
    /**
     * Stores the incoming play state; all other state fields are kept.
     */
    override fun invoke(playState: AudioPlayer.State) {
        viewModel.setUiState(viewModel.getUiState().copy(
            state = playState
        ))
    }
}
