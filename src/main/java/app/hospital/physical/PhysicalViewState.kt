/*
 * Immutable snapshot of the physical-examination screen, holding the load flags, paging counters,
 * request filters, the area options and the accumulated result list, all replaced together via
 * copy.
 */
package app.hospital.physical

import com.velbetia.keeper.api.bean.physical.OptionItem
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

data class PhysicalViewState(

    val isInit: Boolean = true,
    val isRefreshing: Boolean = false,
    val isLoadMore: Boolean = false,

    val totalCount: Int = 0,
    val hId: Int? = null,
    val pageNum: Int = 1,
    val pageSize: Int = 20,

    val suitableJob: String? = null,
    val supportType: String? = null,
    val areaOption: OptionItem? = null,
    val areaList: List<OptionItem> = emptyList(),

    val physicalList: List<PhysicalInfo> = emptyList()
)
