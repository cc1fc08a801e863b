package app.resume

import k0.o3

/**
 * Runs the state's `c()` from a suspend context and adds no logic.
 */
private suspend fun ResumeEffect12(state: o3) {
    state.c()
}
