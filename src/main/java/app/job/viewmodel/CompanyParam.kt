/*
 * Holds refresh and load-more flags plus paging values, starting at page 1 of size 20.
 */
package app.job.viewmodel

data class CompanyParam(
    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false,
    val totalCount: Int = 0,
    val pageNum: Int = 1,
    val pageSize: Int = 20
)
