/*
 * Keeps one Compose state of type JobViewState that holds four paged lists (positions, companies,
 * seafarer resumes and student resumes), each with its own paging parameters. Each load method
 * first checks its parameters, then marks a refresh or a load-more in state and launches a request
 * through ApiService. It replaces its list on page 1 and appends on later pages, then clears the
 * flags. Every write copies the whole state, so readers of uiState see a new value.
 */
package app.job.viewmodel

import app.base.handleResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.base.BaseViewModel
import app.base.handleResponse
import app.util.AppLogger

class JobViewModel : BaseViewModel() {

    // 定义一个状态
    private val _state: MutableState<JobViewState> = mutableStateOf(JobViewState())

    // 获取状态
    val uiState: JobViewState
        get() = _state.value

    /**
     * Exposes the MutableState itself, so holders can observe it or replace the whole state, while
     * uiState only returns the current snapshot.
     */
    val uiStateHolder: MutableState<JobViewState>
        get() = _state

    init {
        AppLogger.d(TAG, "JobViewModel------------->")
        // The banner loader gets this view model, then page 1 of each list is requested; each call
        // returns after setting its flags and launching its request, so the four requests do not
        // wait on each other.
        TopBannerListLoader(this).load()
        loadPositionList(1)
        loadCompanyList(1)
        loadShiperResumeList(1)
        loadStudResumeList(1)
    }

    // 加载公司列表
    fun loadCompanyList(pageNum: Int) {
        // Returns early while a page-1 refresh or a later-page load of this list is still marked
        // in progress, so a second call made meanwhile is dropped rather than queued.
        val currentState = uiState.companyParam
        // 防止重复加载
        if (currentState.isLoadMore || currentState.isRefreshing) return

        // 加载下一页前判断是否已经加载到最后一页
        if (pageNum > 1 && (pageNum - 1) * currentState.pageSize >= currentState.totalCount) return

        // Snapshot used both for the request arguments and for the final update, so the request
        // sees the filters as they were at call time.
        val newParam = currentState.copy(
            isRefreshing = pageNum == 1,
            isLoadMore = pageNum > 1,
            pageNum = pageNum
        )
        _state.value = uiState.copy(companyParam = newParam)

        launch {
            val response = ApiService.call {
                getShipCompanyPage(newParam.pageNum, newParam.pageSize)
            }
            handleResponse(response) { result ->
                result?.let {
                    if (pageNum == 1) {
                        _state.value = uiState.copy(companyList = it)
                    } else {
                        // The old list is copied into a new ArrayList before appending, so the
                        // state receives a new list instance rather than a change to the existing
                        // one.
                        val currentList = ArrayList(uiState.companyList)
                        currentList.addAll(it)
                        _state.value = uiState.copy(companyList = currentList)
                    }
                }
            }

            // Runs after handleResponse whatever the outcome, and is built from newParam. The
            // count falls back to 0 when the response is null, which then blocks later pages until
            // page 1 is reloaded.
            _state.value = uiState.copy(
                companyParam = newParam.copy(
                    isRefreshing = false,
                    isLoadMore = false,
                    totalCount = response?.count ?: 0,
                )
            )
        }
    }

    // 加载职位列表
    fun loadPositionList(pageNum: Int) {
        val currentState = uiState.positionParam
        // 防止重复加载
        if (currentState.isLoadMore || currentState.isRefreshing) return

        // 加载下一页前判断是否已经加载到最后一页
        if (pageNum > 1 && (pageNum - 1) * currentState.pageSize >= currentState.totalCount) return

        val newParam = currentState.copy(
            isRefreshing = pageNum == 1,
            isLoadMore = pageNum > 1,
            pageNum = pageNum
        )
        _state.value = uiState.copy(positionParam = newParam)

        // Same guard, flag and request pattern as the company list, but the request also passes
        // searchKey and the job, route, ship and certificate filters.
        launch {
            val response = ApiService.call {
                getPositionPageList(
                    newParam.pageNum,
                    newParam.pageSize,
                    newParam.searchKey,
                    newParam.jobType,
                    newParam.routeType,
                    newParam.shipType,
                    newParam.certLevel
                )
            }
            handleResponse(response) {
                it?.let {
                    if (pageNum == 1) {
                        // Unlike the other lists, the flags are also cleared inside this success
                        // branch; the update after handleResponse clears them when the response is
                        // null or carries no data, so later loadPositionList calls are not blocked.
                        _state.value = uiState.copy(
                            positionList = it,
                            positionParam = uiState.positionParam.copy(
                                isRefreshing = false,
                                totalCount = response.count
                            )
                        )
                    } else {
                        // On later pages totalCount is not touched, so the count stored by the
                        // last page-1 response keeps governing the last-page check.
                        val positionList = ArrayList(uiState.positionList)
                        positionList.addAll(it)
                        _state.value = uiState.copy(
                            positionList = positionList,
                            positionParam = uiState.positionParam.copy(isLoadMore = false)
                        )
                    }
                }
            }

            // Reads positionParam from the current state rather than newParam, so the totalCount
            // written in the page-1 branch survives this final flag reset.
            _state.value = uiState.copy(
                positionParam = uiState.positionParam.copy(
                    isRefreshing = false,
                    isLoadMore = false
                )
            )
        }
    }

    // 加载船员简历列表
    fun loadShiperResumeList(pageNum: Int) {
        val currentState = uiState.shiperParam
        // 防止重复加载
        if (currentState.isLoadMore || currentState.isRefreshing) return

        // 加载下一页前判断是否已经加载到最后一页
        if (pageNum > 1 && (pageNum - 1) * currentState.pageSize >= currentState.totalCount) return

        // Seafarer resumes always request resumeType 1; the student list sends the same filter
        // fields with resumeType 2.
        val newParam = currentState.copy(
            isRefreshing = pageNum == 1,
            isLoadMore = pageNum > 1,
            pageNum = pageNum,
            resumeType = 1
        )
        _state.value = uiState.copy(shiperParam = newParam)
        launch {
            val response = ApiService.call {
                getResumePage(
                    newParam.pageNum,
                    newParam.pageSize,
                    newParam.resumeType,
                    newParam.jobType,
                    newParam.certLevel,
                    newParam.routeType,
                    newParam.shipType,
                    newParam.specialCert
                )
            }
            handleResponse(response) {
                it?.let {
                    if (pageNum == 1) {
                        _state.value = uiState.copy(resumeShip = it)
                    } else {
                        val resumeShip = ArrayList(uiState.resumeShip)
                        resumeShip.addAll(it)
                        _state.value = uiState.copy(resumeShip = resumeShip)
                    }
                }
            }

            // Like the company list, the flags are cleared here for success and failure alike, and
            // the count becomes 0 when there is no response.
            _state.value = uiState.copy(
                shiperParam = newParam.copy(
                    isRefreshing = false,
                    isLoadMore = false,
                    totalCount = response?.count ?: 0,
                )
            )
        }
    }

    // 加载学生简历列表
    fun loadStudResumeList(pageNum: Int) {
        val currentState = uiState.stuParam
        // 防止重复加载
        if (currentState.isLoadMore || currentState.isRefreshing) return

        // 加载下一页前判断是否已经加载到最后一页
        if (pageNum > 1 && (pageNum - 1) * currentState.pageSize >= currentState.totalCount) return

        // resumeType 2 is forced here, so both resume lists go through getResumePage and differ
        // only in this value and in which state list receives the rows.
        val newParam = currentState.copy(
            isRefreshing = pageNum == 1,
            isLoadMore = pageNum > 1,
            pageNum = pageNum,
            resumeType = 2
        )
        _state.value = uiState.copy(stuParam = newParam)
        launch {
            val response = ApiService.call {
                getResumePage(
                    newParam.pageNum,
                    newParam.pageSize,
                    newParam.resumeType,
                    newParam.jobType,
                    newParam.certLevel,
                    newParam.routeType,
                    newParam.shipType,
                    newParam.specialCert
                )
            }
            handleResponse(response) {
                it?.let {
                    if (pageNum == 1) {
                        _state.value = uiState.copy(resumeStudent = it)
                    } else {
                        val resumeStudent = ArrayList(uiState.resumeStudent)
                        resumeStudent.addAll(it)
                        _state.value = uiState.copy(resumeStudent = resumeStudent)
                    }
                }
            }
            // Built from newParam, so stuParam ends with this request's values plus cleared flags;
            // the count falls back to 0 when the response is null.
            _state.value = uiState.copy(
                stuParam = newParam.copy(
                    isRefreshing = false,
                    isLoadMore = false,
                    totalCount = response?.count ?: 0,
                )
            )
        }
    }
}
