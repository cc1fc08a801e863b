package app.exam.question

class ProgressStateLambda(
    private val viewModel: PlayerViewModel
) : (Int) -> Unit {
    /**
     * Stores the incoming Int as duration only; all other state fields are kept.
     */
    override fun invoke(playState: Int) {
        viewModel.uiState = viewModel.uiState.copy(
            duration = playState
        )
    }
}
