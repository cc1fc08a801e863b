/*
 * Keeps the job page's state in one Compose MutableState and fills four paged lists from
 * ApiService: positions, companies, and two resume lists. Each loader first checks its page
 * record's busy flags and total, then marks the record busy. In a coroutine it fetches the page,
 * replaces the list for page one or appends for later pages, and then clears the flags. Every
 * write replaces the whole JobUiState through copy, so callers of getUiState get a fresh snapshot.
 * Only page 1 of each list is requested at start; later pages come from callers passing higher
 * numbers.
 */
package com.velbetia.keeper.ui.pages.job.vm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.ApiService
import base.BaseViewModel
import logging.logD
import params.toParam
import state.JobUiState

/**
 * Description: 求职ViewModel
 */
class JobViewModel : BaseViewModel() {

    /**
     * This is the only store of page state. Every update assigns a new JobUiState copy instead of
     * mutating fields, so observers see a changed value.
     */
    private val uiState: MutableState<JobUiState> = mutableStateOf(JobUiState())

    /**
     * Returns the current snapshot. Reading it inside a composable subscribes that composable to
     * later assignments.
     */
    fun getUiState(): JobUiState {
        return uiState.value
    }

    /**
     * keepInitToken runs inside launch, and the four loaders are then called directly, each
     * starting its own page-1 request.
     */
    init {
        logD(tag, "JobViewModel------------->")
        launch {keepInitToken() }
        loadPositionList(1)
        loadCompanyList(1)
        loadShiperResumeList(1)
        loadStudResumeList(1)
    }

    fun loadCompanyList(page: Int) {
        var pageList = uiState.value.companyPage
        // The record is busy while any request is in flight. isLoading marks a page-1 request and
        // isFinished marks a later-page request, so a second call for this list returns until the
        // flags are cleared.
        if (pageList.isLoading || pageList.isFinished) return
        // With pageSize 10 and total 25, page 3 passes because 20 < 25, while page 4 returns
        // because 30 >= 25. Page 1 always skips this check.
        if (page > 1 && ((page - 1) * pageList.pageSize) >= pageList.total) return

        // This local pageList is what the coroutine captures, so the request uses this page number
        // and pageSize.
        pageList = pageList.copy(isLoading = page == 1, isFinished = page > 1, page = page)
        uiState.value = uiState.value.copy(companyPage = pageList)
        launch {
            val res = ApiService.call { apiService().getCompanyList(pageList.page, pageList.pageSize) }
            // Data that is null leaves companyList untouched. For page 1 the list is replaced, and
            // for later pages it is appended to a mutable copy.
            handleResponse(res) {
                if (it != null) {
                    if (page == 1) uiState.value = uiState.value.copy(companyList = it) else uiState.value =
                        uiState.value.copy(
                            companyList = uiState.value.companyList.toMutableList().also { list ->
                                list.addAll(it)
                            }
                        )
                }
            }
            // This runs after handleResponse whatever it did with the data. It rebuilds
            // companyPage from the captured pageList, so total becomes res.count and any other
            // changes to companyPage made meanwhile are replaced.
            uiState.value = uiState.value.copy(
                companyPage = pageList.copy(isLoading = false, isFinished = false, total = res.count)
            )
        }

    }

    /**
     * This follows the company flow but also sends five filters from the page record, each
     * converted by toParam.
     */
    fun loadPositionList(page: Int) {
        var pageList = uiState.value.positionPage
        if (pageList.isLoading || pageList.isFinished) return
        if (page > 1 && ((page - 1) * pageList.pageSize) >= pageList.total) return
        pageList = pageList.copy(isLoading = page == 1, isFinished = page > 1, page = page)
        uiState.value = uiState.value.copy(positionPage = pageList)
        launch {
            val res = ApiService.call {
                apiService().getPositionList(
                    pageList.page,
                    pageList.pageSize,
                    toParam(pageList.postFilter),
                    toParam(pageList.shipFilter),
                    toParam(pageList.salaryFilter),
                    toParam(pageList.regionFilter),
                    toParam(pageList.certFilter)
                )
            }
            handleResponse(res) {
                // Data that is null skips both branches, so total is not refreshed for that
                // response.
                if (it != null) {
                    // Page one clears isLoading and refreshes total here, and later pages clear
                    // isFinished. Both flags are cleared again after handleResponse returns.
                    if (page == 1) uiState.value = uiState.value.copy(
                        positionPage = uiState.value.positionPage.copy(isLoading = false, total = res.count),
                        positionList = it
                    ) else uiState.value =
                        uiState.value.copy(
                            positionPage = uiState.value.positionPage.copy(isFinished = false),
                            positionList = uiState.value.positionList.toMutableList().also { list ->
                                list.addAll(it)
                            }
                        )
                }
            }
            // This copies the current positionPage rather than the captured one. Unlike the other
            // loaders, total therefore changes only in the page-1 success branch above.
            uiState.value = uiState.value.copy(
                positionPage = uiState.value.positionPage.copy(isLoading = false, isFinished = false)
            )
        }

    }


    fun loadShiperResumeList(page: Int) {
        var pageList = uiState.value.shiperPage
        if (pageList.isLoading || pageList.isFinished) return
        if (page > 1 && ((page - 1) * pageList.pageSize) >= pageList.total) return

        // type 1 is sent to getResumeList. loadStudResumeList uses the same endpoint with type 2,
        // and each keeps its own page record and list.
        pageList = pageList.copy(isLoading = page == 1, isFinished = page > 1, page = page, type = 1)
        uiState.value = uiState.value.copy(shiperPage = pageList)
        launch {
            val res = ApiService.call {
                // The filter order here is post, region, ship, salary, cert, which differs from
                // getPositionList's order.
                apiService().getResumeList(
                    pageList.page,
                    pageList.pageSize,
                    pageList.type,
                    toParam(pageList.postFilter),
                    toParam(pageList.regionFilter),
                    toParam(pageList.shipFilter),
                    toParam(pageList.salaryFilter),
                    toParam(pageList.certFilter)
                )
            }
            handleResponse(res) {
                if (it != null) {
                    if (page == 1)
                        uiState.value = uiState.value.copy(
                            shiperResumeList = it
                        )
                    else uiState.value =
                        uiState.value.copy(
                            shiperResumeList = uiState.value.shiperResumeList.toMutableList()
                                .also { list ->
                                    list.addAll(it)
                                }
                        )
                }
            }
            // As in the company loader, this is built from the captured pageList, so res.count
            // sets total on every response.
            uiState.value = uiState.value.copy(
                shiperPage = pageList.copy(isLoading = false, isFinished = false, total = res.count)
            )
        }

    }

    fun loadStudResumeList(page: Int) {
        var pageList = uiState.value.studPage
        if (pageList.isLoading || pageList.isFinished) return
        if (page > 1 && ((page - 1) * pageList.pageSize) >= pageList.total) return

        // type 2 and studPage keep this list apart from the shiper resumes, though the request
        // shape is the same.
        pageList = pageList.copy(isLoading = page == 1, isFinished = page > 1, page = page, type = 2)
        uiState.value = uiState.value.copy(studPage = pageList)
        launch {
            val res = ApiService.call {
                apiService().getResumeList(
                    pageList.page,
                    pageList.pageSize,
                    pageList.type,
                    toParam(pageList.postFilter),
                    toParam(pageList.regionFilter),
                    toParam(pageList.shipFilter),
                    toParam(pageList.salaryFilter),
                    toParam(pageList.certFilter)
                )
            }
            handleResponse(res) {
                if (it != null) {
                    if (page == 1) uiState.value =
                        uiState.value.copy(
                            studResumeList = it
                        )
                    else uiState.value = uiState.value.copy(
                        studResumeList = uiState.value.studResumeList.toMutableList().also { list ->
                            list.addAll(it)
                        }
                    )
                }
            }
            // The flags are cleared here after every request. Without this, the guard at the top
            // would block every later call for this list.
            uiState.value = uiState.value.copy(
                studPage = pageList.copy(isLoading = false, isFinished = false, total = res.count)
            )
        }

    }
}
