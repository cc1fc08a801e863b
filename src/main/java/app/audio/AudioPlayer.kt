package app.audio

import android.media.MediaPlayer

/**
 * The media player of a question's audio, with the play state the question screens keep in their
 * view state.
 */
class AudioPlayer {
    var mediaPlayer: MediaPlayer? = null

    fun stop() {
        mediaPlayer?.stop()
    }

    /** Releases the media player; it is not used again after this. */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    enum class State { normal, start, stop }
}
