/*
 * Two-case sealed state: Idle, or Init carrying a single isWrong flag.
 */
package app.exam.viewmodel

sealed class WState {
    object Idle : WState()

    data class Init(
        val isWrong: Boolean
    ) : WState()
}
