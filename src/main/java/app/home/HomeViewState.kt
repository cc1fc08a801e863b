/*
 * An immutable snapshot of the home screen: a refresh flag, optional banner and menu lists, a page
 * size, and four parallel recommendation slots, each with its own item list, total count and load
 * state.
 */
package app.home

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.common.HomeMenuItem
import com.velbetia.keeper.api.bean.common.RecommendItem

data class HomeViewState(
    val isRefreshing: Boolean = true,
    val banners: List<BannerItem>? = null,
    val homeMenus: List<HomeMenuItem>? = null,
    val adMenus: List<HomeMenuItem>? = null,
    val pageSize: Int = 20,
    val recommends0: SnapshotStateList<RecommendItem>? = null,
    val recommends1: SnapshotStateList<RecommendItem>? = null,
    val recommends2: SnapshotStateList<RecommendItem>? = null,
    val recommends3: SnapshotStateList<RecommendItem>? = null,
    val totalCount0: Int = 0,
    val totalCount1: Int = 0,
    val totalCount2: Int = 0,
    val totalCount3: Int = 0,
    val loadState0: Int = 0,
    val loadState1: Int = 0,
    val loadState2: Int = 0,
    val loadState3: Int = 0
)
