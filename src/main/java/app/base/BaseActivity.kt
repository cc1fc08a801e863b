package app.base

import android.content.Context
import android.content.res.Configuration
import androidx.activity.ComponentActivity

/**
 * Base [ComponentActivity] for the app.
 *
 * Provides a single place for shared configuration such as font scale adjustments. Sub-classes
 * can extend this base to inherit the shared setup without repeating code.
 */
open class BaseActivity : ComponentActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Normalize font scale so the app always renders text consistently regardless of the
        // user's device-wide display settings.
        resetFontScale()
    }

    /**
     * Runs again after every handled configuration change, because a new configuration can carry
     * the user's font scale back in.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetFontScale()
    }

    private fun resetFontScale() {
        // Only the scale in the current resources configuration is set to 1; the display metrics
        // are not recomputed here.
        resources.configuration.apply { fontScale = 1f }
    }
}
