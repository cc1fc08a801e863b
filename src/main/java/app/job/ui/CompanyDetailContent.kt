package app.job.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import com.velbetia.keeper.api.bean.company.CompanyInfo

/**
 * One company row: the logo, a header and the trailing slot around the recruitment count.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompanyDetailContent(
	onCompanyChange: (CompanyInfo) -> Unit,
	companyInfo: CompanyInfo,
) {
	// The clickable covers the full-width row, so a tap anywhere selects this company.
	ListItem(
		modifier = Modifier.fillMaxWidth().clickable(onClick = CompanySelectAction(onCompanyChange, companyInfo)),
		icon = { CompanyLogoContent2(companyInfo) },
		overlineText = { CompanyInfoHeader2(companyInfo) },
		trailing = { CompanyItemTrailing() },
	) {
		RecruitmentCountHeader2(companyInfo)
	}
}
