package app.job.viewmodel

import com.velbetia.keeper.api.bean.job.PositionInfo
import java.io.Serializable

data class JobFilterParam(
    val isRefreshing: Boolean = false, //是否正在加载第一页
    val isLoadMore: Boolean = false, //是否正在加载下一页
    val totalCount: Int = 0, //总条数
    val page: Int = 1, //页码
    val pageSize: Int = 20, //每页数量
    val keyword: String? = null, //搜索关键字
    val jobType: String? = null, //职位类型
    val routeType: String? = null, //航行区域
    val shipType: String? = null, //船舶类型
    val certLevel: String? = null, //证书级别
    val positionList: List<PositionInfo> = emptyList() //职位分类
) : Serializable {
    /**
     * Lists only jobType, routeType, shipType and certLevel; paging, keyword and
     * positionList are left out, so two params can print alike yet differ.
     */
    override fun toString(): String {
        return "FilterParam(jobType=$jobType, routeType=$routeType, shipType=$shipType, certLevel=$certLevel)"
    }
}
