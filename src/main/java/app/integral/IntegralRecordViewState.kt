/*
 * Holds the screen state for point records as one immutable value: banners, filter options, which
 * option is chosen and whether the option list is expanded. It also keeps two separate paging
 * sets, unsuffixed fields for pointRecordIn and fields ending in 2 for pointRecordOut, each
 * starting at page 1.
 */
package app.integral

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.point.PointRecord

/**
 * Each option is a label with two integer lists, and the first option leaves both lists empty;
 * optionIndex defaults to 0, so that option is chosen first.
 */
data class IntegralRecordViewState(
    val banners: List<BannerItem> = emptyList(),
    val options: List<Triple<String, List<Int>, List<Int>>> = listOf(
        Triple("全部", emptyList(), emptyList()),
        Triple("签到", listOf(101), emptyList()),
        Triple(
            "日常",
            emptyList(),
            listOf(1, 2, 3, 4, 5, 11, 12, 13, 14, 15)
        ),
        Triple(
            "刷题/考试",
            emptyList(),
            listOf(6, 7, 8, 9, 10)
        ),
        Triple(
            "邀请任务",
            emptyList(),
            listOf(
                16, 17,
            )
        ),
    ),


    val optionExpend: Boolean = false,
    val optionIndex: Int = 0,

    val pageSize: Int = 20,

    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false,
    val pageNum: Int = 1,
    val totalCount: Int = 0,
    val pointRecordIn: List<PointRecord> = emptyList(),

    val isRefreshing2: Boolean = false,
    val isLoadMore2: Boolean = false,
    val pageNum2: Int = 1,
    val totalCount2: Int = 0,
    val pointRecordOut: List<PointRecord> = emptyList(),

    )
