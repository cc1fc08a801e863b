/*
 * Suspending helper that calls c() on the given sheet state.
 */
package app.resume

import k0.o3

suspend fun resumeFetchCoroutine(sheetState: o3) {
    sheetState.c()
}
