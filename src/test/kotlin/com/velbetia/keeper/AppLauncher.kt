package com.velbetia.keeper

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (the name does not match surefire's *Test pattern): RunApp drives it to start the app
 * under Robolectric against the API stand-in and leave a screenshot of each screen it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    init {
        StandIn.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        rule.mainClock.advanceTimeBy(3000)
        Screenshots.save(rule, "1-start")
    }
}
