/*
 * Holds the company detail screen's state in a Compose state holder and can re-fetch the company's
 * follow status for the loaded detail.
 */
package app.job.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

// ============ ViewModel ============

class JobCompanyDetailViewModel : BaseViewModel() {

    internal val state = mutableStateOf(CompanyDetail())

    fun getState(): CompanyDetail = state.value

    fun refreshCompanyFollow(vm: JobCompanyDetailViewModel) {
        // Returns without launching when no detail is loaded yet, since the id comes only from
        // that detail.
        val id = vm.getState().detail?.id ?: return
        vm.launch { CompanyFollowFetch(id, vm).fetch() }
    }
}
