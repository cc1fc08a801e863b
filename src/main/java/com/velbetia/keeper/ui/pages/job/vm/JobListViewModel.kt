/*
 * Keeps the state of three paged lists: deliveries, jobs and history. It starts loading all three
 * on creation. Each loader returns early while its page is loading or ended, and stores the marked
 * page state before launching. Deliveries are fetched on the IO dispatcher, merged by
 * DeliverListCallback, and then the page state is reset with the returned total.
 */
package com.velbetia.keeper.ui.pages.job.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import jobs.JobListState
import jobs.LoadHistoryCoroutine
import jobs.LoadJobsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JobListViewModel : BaseViewModel() {

    val _uiState = mutableStateOf(JobListState())
    val uiState: JobListState
        get() = _uiState.value

    init {
        loadMyDeliver()
        loadJobs()
        loadHistory()
    }

    fun loadJobs() {
        if (uiState.jobsPage.isLoading || uiState.jobsPage.isEnd) return

        val pageState = uiState.jobsPage.copy(
            isLoading = true, isEnd = false, page = 1
        )
        _uiState.value = uiState.copy(jobsPage = pageState)
        launch(LoadJobsCoroutine(this, pageState, 1))
    }

    fun loadMyDeliver(page: Int = 1){
        if (uiState.myDeliverPage.isLoading || uiState.myDeliverPage.isEnd) return
        //只有往下翻页时，(page - 1) * size >= total 不做操作
        if (page > 1) {
            // For example, with pageSize 10 and total 25, page 3 passes (20 < 25) and page 4
            // returns (30 >= 25).
            if ((page-1) * uiState.myDeliverPage.pageSize >= uiState.myDeliverPage.total) {
                return
            }
        }
        // Page 1 is marked loading and later pages are marked ended, so either way further calls
        // are blocked until the coroutine clears both flags.
        val pageState = uiState.myDeliverPage.copy(
            isLoading = page == 1,
            isEnd = page > 1,
            page = page
        )
        _uiState.value = uiState.copy(myDeliverPage = pageState)
        launch {
            val res = withContext(Dispatchers.IO) {
                DeliverRequestCoroutine(this@JobListViewModel, pageState).invoke()
            }
            handleResponse(res, DeliverListCallback(page, this@JobListViewModel))
            // This is built from pageState rather than the current page state, so both flags clear
            // and total takes the response count.
            _uiState.value = uiState.copy(myDeliverPage =
                pageState.copy(isLoading = false, isEnd = false, total = res.count))
        }
    }

    fun loadHistory() {
        if (uiState.historyPage.isLoading || uiState.historyPage.isEnd) return

        val pageState = uiState.historyPage.copy(
            isLoading = true, isEnd = false, page = 1
        )
        _uiState.value = uiState.copy(historyPage = pageState)
        launch(LoadHistoryCoroutine(this, pageState, 1))
    }

}
