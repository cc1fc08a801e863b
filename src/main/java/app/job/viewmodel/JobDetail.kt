/*
 * Groups one position with its delivery, collect and company records and a list of recommended
 * positions.
 */
package app.job.viewmodel

import com.velbetia.keeper.api.bean.company.CompanyInfo
import com.velbetia.keeper.api.bean.job.PositionCollect
import com.velbetia.keeper.api.bean.job.PositionInfo
import com.velbetia.keeper.api.bean.user.DeliverInfo

/**
 * Every field defaults to null, so JobDetail() holds no data.
 */
data class JobDetail(
    val deliverInfo: DeliverInfo? = null,
    val detail: PositionInfo? = null,
    val collect: PositionCollect? = null,
    val company: CompanyInfo? = null,
    val recommendJob: List<PositionInfo>? = null
)
