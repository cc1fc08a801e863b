/*
 * Paging, search, filter and sort values for a position query, with refresh and load-more flags.
 */
package app.job.viewmodel

/**
 * Starts at page 1, size 20, total 0; other query fields default to null.
 */
data class PositionParam(
    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false,
    val totalCount:Int = 0,
    val pageNum:Int = 1,
    val pageSize:Int = 20,
    val searchKey: String? = null,
    val jobType: String? = null,
    val routeType: String? = null,
    val shipType: String? = null,
    val certLevel: String? = null,
    val app: Boolean? = null,
    val companyId: Int? = null,
    val desc: Boolean? = null,
    val length: Int? = null,
    val sortKey: String? = null,
    val start: Int? = null
)
