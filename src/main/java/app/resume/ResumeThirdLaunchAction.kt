/*
 * Action that, when invoked, launches a coroutine in the given scope. The coroutine passes the
 * stored state to resumeFetchCoroutine, which calls its c(). Invoking it does not wait for that
 * work.
 */
package app.resume

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumeThirdLaunchAction(
    private val resumeRailBottomSheetContentAlignment: o3,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            resumeFetchCoroutine(
                resumeRailBottomSheetContentAlignment
            )
        }
    }
}
