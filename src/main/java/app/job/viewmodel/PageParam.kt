package app.job.viewmodel

// ============ PageParam（列表数据单元，支持分页） ============

data class PageParam(
    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false,
    val totalCount: Int = 0,
    val pageNum: Int = 1,
    val pageSize: Int = 20,
)
