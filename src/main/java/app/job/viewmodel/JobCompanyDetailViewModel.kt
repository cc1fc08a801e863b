package app.job.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

// ============ ViewModel ============

class JobCompanyDetailViewModel : BaseViewModel() {

    internal val state = mutableStateOf(JobCompanyDetailState())

    fun getState(): JobCompanyDetailState = state.value

    fun refreshCompanyFollow(vm: JobCompanyDetailViewModel) {
        // Returns without fetching when no company info has been loaded yet.
        val id = vm.getState().companyInfo?.id ?: return
        vm.launch { CompanyFollowFetch(id, vm)() }
    }
}
