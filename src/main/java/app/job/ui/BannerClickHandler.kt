/*
 * Forwards a banner tap to RouteManager.onClickEvent with the chosen item's click type, target and
 * URL, using the supplied coroutine scope.
 */
package app.job.ui

import app.job.viewmodel.JobViewModel
import app.screens.RouteManager
import kotlinx.coroutines.CoroutineScope

class BannerClickHandler(
    private val jobState: JobViewModel,
    val i: BannerRef,
    private val aboutScope: CoroutineScope
) : Function0<Unit> {
    override fun invoke()  {
        // The UI state is fetched at tap time, not at construction, so the index resolves against
        // the banner list current when the tap happens.
        jobState.getUiState().bannerItems[i.value].let { item ->
            RouteManager.onClickEvent(
                aboutScope,
                item.clickEventType,
                item.clickEventTarget,
                item.url
            )
        }
    }
}
