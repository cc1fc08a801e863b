/*
 * Holds one immutable set of paging flags, counts, a resume type and optional filter strings for a
 * resume list.
 */
package app.job.viewmodel

/**
 * Defaults give page 1, 20 items per page, resumeType 1 and every filter null.
 */
data class ResumeParam(
    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false,
    val totalCount: Int = 0,
    val pageNum: Int = 1,
    val pageSize: Int = 20,
    val resumeType: Int = 1,
    val jobType: String? = null,   // 招聘职位
    val routeType: String? = null,// 航区航线
    val shipType: String? = null,        // 船型
    val certLevel: String? = null,    // 证书等级
    val specialCert: String? = null   // 特殊证书
)
