/*
 * Suspend wrapper that calls c on the given o3 state and does nothing else.
 */
package app.resume

import k0.o3

suspend fun ResumeRefreshCoroutine2(state: o3) {
    state.c()
}
