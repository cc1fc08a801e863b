package app.screens

/**
 * Splash progress; complete starts false and becomes true when startup checks end.
 */
data class SplashViewState(val complete: Boolean = false)
