package app.audio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * The media player of a question's audio, with the play state the question screens keep in their
 * view state.
 */
class AudioPlayer(
    // 播放状态变化
    private val onState: (State) -> Unit,
    // 播放进度变化: duration, position (ms)
    private val onProgress: (Int, Int) -> Unit,
) {
    var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    /** Plays url from its start; after release a new media player is made. */
    fun play(url: String) {
        // Drops a progress loop still pending from the previous url.
        handler.removeCallbacksAndMessages(null)
        // The player is reused until release. reset() returns it to idle, so setDataSource may be
        // called again.
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        player.reset()
        player.setOnPreparedListener { it.start(); onState(State.start); progress(it) }
        // The end reports the whole duration as played.
        player.setOnCompletionListener { onProgress(it.duration, it.duration) }
        // Returning true marks the error handled, so the completion listener does not run as well.
        player.setOnErrorListener { _, _, _ -> onState(State.stop); true }
        player.setDataSource(url)
        player.prepareAsync()
    }

    // Reports the position every 500 ms while this media player plays.
    private fun progress(player: MediaPlayer) {
        // The identity check ends the loop once the player is released or replaced, and isPlaying
        // ends it on stop.
        if (player === mediaPlayer && player.isPlaying) {
            onProgress(player.duration, player.currentPosition)
            handler.postDelayed({ progress(player) }, 500)
        }
    }

    fun stop() {
        mediaPlayer?.stop()
        onState(State.stop)
    }

    /** Releases the media player; the next play makes a new one. */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        onState(State.stop)
    }

    enum class State { normal, start, stop }
}
