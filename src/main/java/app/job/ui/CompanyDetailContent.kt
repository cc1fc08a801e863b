/*
 * Renders one full-width company row as a list item, with the logo as icon, a header as overline,
 * the recruitment count as main text and a trailing arrow. Tapping anywhere on the row runs
 * CompanySelectAction, built from onCompanyChange and companyInfo.
 */
package app.job.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.secondary
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.company.CompanyInfo

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompanyDetailContent(
	onCompanyChange: (CompanyInfo) -> Unit,
	companyInfo: CompanyInfo,
) {
	ListItem(
		modifier = Modifier.fillMaxWidth().clickable(onClick = CompanySelectAction(onCompanyChange, companyInfo)),
		icon = { CompanyLogoContent(companyInfo)() },
		overlineText = { CompanyInfoHeader(companyInfo) },
		trailing = { CompanyItemTrailing() },
	) {
		// RecruitmentCountHeader, like CompanyLogoContent above, returns a function that is
		// invoked here to emit its content.
		RecruitmentCountHeader(companyInfo)()
	}
}

/** The arrow at the end of each company row. */
@Composable
fun CompanyItemTrailing() {
	Icon(painterResource(R.mipmap.list_icon_right_default), "", Modifier.size(14.dp), tint = MaterialTheme.colorScheme.secondary())
}
