/*
 * Suspending function that only calls c on the passed o3.
 */
package app.resume

import k0.o3

suspend fun ResumeSyncRoutine(
    refreshState: o3
) {
    refreshState.c()
}
