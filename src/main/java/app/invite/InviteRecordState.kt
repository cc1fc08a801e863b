package app.invite

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.point.PointRecord

/**
 * Each list has its own refreshing flag. A null record list means not loaded yet, while empty
 * means loaded with no records.
 */
data class InviteRecordState(
    val banners: List<BannerItem> = emptyList(),
    val isRefreshing1: Boolean = false,
    val inviteRecord: List<PointRecord>? = null,
    val isRefreshing2: Boolean = false,
    val consumeRecord: List<PointRecord>? = null,
)
