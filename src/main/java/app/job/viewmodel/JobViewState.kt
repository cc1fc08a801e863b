/*
 * Defines one immutable snapshot of the job screen: query parameters for positions, companies and
 * two resume groups, plus the banner and result lists shown with them.
 */
package app.job.viewmodel

import com.velbetia.keeper.api.bean.common.BannerItem
import com.velbetia.keeper.api.bean.company.CompanyInfo
import com.velbetia.keeper.api.bean.job.PositionInfo
import com.velbetia.keeper.api.bean.user.ResumeInfo

/**
 * Every property is read-only and has a default, so JobViewState() is an empty starting state and
 * changes are made through copy; shiperParam and stuParam share the ResumeParam type.
 */
data class JobViewState(
    val init: Any = 0,
    val positionParam: PositionParam = PositionParam(),
    val companyParam: CompanyParam = CompanyParam(),
    val shiperParam: ResumeParam = ResumeParam(),
    val stuParam: ResumeParam = ResumeParam(),
    val jobTopBanners: List<BannerItem> = emptyList(),
    val resumeTopBanners: List<BannerItem> = emptyList(),
    val positionList: List<PositionInfo> = emptyList(),
    val companyList: List<CompanyInfo> = emptyList(),
    val resumeShip: List<ResumeInfo> = emptyList(),
    val resumeStudent: List<ResumeInfo> = emptyList(),
)
