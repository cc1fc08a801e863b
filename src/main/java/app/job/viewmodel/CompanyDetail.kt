/*
 * Holds one company's detail, follow state, position list and count, with every field defaulting
 * to null or zero.
 */
package app.job.viewmodel

import com.velbetia.keeper.api.bean.company.CompanyFollow
import com.velbetia.keeper.api.bean.company.CompanyInfo
import com.velbetia.keeper.api.bean.job.PositionInfo

data class CompanyDetail (
    val detail: CompanyInfo? = null,
    val follow: CompanyFollow? = null,
    val jobList: List<PositionInfo>? = null,
    val count: Int = 0
)
