/*
 * Builds a suspend block that runs pageState.c() when launched in a scope.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope

/**
 * 协程体：调用 pageState.c()。
 */
internal fun ResumeWorkTypeSaveCoroutine(
    pageState: o3,
): suspend CoroutineScope.() -> Unit {
    return { pageState.c() }
}
