/*
 * Wraps pageState so that the suspend run() calls its c() once.
 */
package app.resume

import k0.o3

internal class ResumeOp4Coroutine(
    private val pageState: o3,
) {
    suspend fun run() {
        pageState.c()
    }
}
