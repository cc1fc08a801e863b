package app.drawable

import android.os.Handler
import android.os.Looper

/** A function that creates a main thread [Handler]. */
class MainHandlerFactory : () -> Handler {
    /**
     * Runnables posted here run on the main thread whichever thread posts them.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        // A single shared factory instance.
        val instance = MainHandlerFactory()
    }
}
