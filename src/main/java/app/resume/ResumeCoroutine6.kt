/*
 * Launch block, used by CertificatePickerCallback, that calls c() on pageState.
 */
package app.resume

import kotlinx.coroutines.CoroutineScope

internal class ResumeCoroutine6(private val pageState: k0.o3) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pageState.c()
    }
}
