/*
 * Immutable snapshot of banners and two point-record lists with refreshing flags, updated through
 * copy; record lists default to null, banners to empty.
 */
package app.invite

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.point.PointRecord

data class InviteRecordState(
    val banners: List<BannerItem> = emptyList(),
    val refreshingInvites: Boolean = false,
    val inviteRecords: List<PointRecord>? = null,
    val refreshingConsumes: Boolean = false,
    val consumeRecords: List<PointRecord>? = null,
)
