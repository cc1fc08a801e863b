/*
 * Calls c on the given o3 and suspends until it returns.
 */
package app.resume

import k0.o3

internal suspend fun resumeFieldSaveJob634(state: o3) {
    state.c()
}
