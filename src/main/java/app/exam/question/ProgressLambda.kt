/*
 * Turns player progress callbacks into UI state: when under a second remains, playback is first
 * marked stopped, then the duration, position and a 0–100 percent are stored.
 */
package app.exam.question

import app.audio.AudioPlayer.State as PlayState

/**
 * 播放进度变化
 * */
class ProgressLambda(
    private val viewModel: QuestionEnViewModel
) : (Int, Int) -> Unit {
    override fun invoke(duration: Int, progress: Int) {
        if (duration - progress < 1000) {
            // 接近结束时置为停止状态
            viewModel.setUiState(viewModel.getUiState().copy(
                state = PlayState.stop
            ))
        }
        // The percent uses integer division, so duration 60000 and progress 59500 gives 5950000 /
        // 60000 = 99.
        viewModel.setUiState(viewModel.getUiState().copy(
            duration = duration,
            currentPosition = progress,
            progress = progress * 100 / duration,
        ))
    }
}
