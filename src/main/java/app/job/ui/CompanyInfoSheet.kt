/*
 * Renders one company as a clickable, full-width Material list row. The logo is the icon, a
 * company header is the overline, the recruitment count is the main text, and a fixed item sits at
 * the end. Clicks on the row go to a CompanyClickAction built from the callback and this company.
 */
package app.job.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velbetia.keeper.api.bean.company.CompanyInfo

/**
 * The opt-in is required because Material's ListItem is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
class CompanyInfoSheet(
    private val onClick: (CompanyInfo) -> Unit,
    private val info: CompanyInfo
) {
    @Composable
    operator fun invoke() {
        // Every row ends with the same arrow.
        ListItem(
            modifier = Modifier.fillMaxWidth().clickable(onClick = CompanyClickAction(onClick, info)),
            icon = { CompanyLogoContent(info)() },
            overlineText = { CompanyInfoHeader(info) },
            trailing = { CompanyItemTrailing() },
            text = { RecruitmentCountHeader(info)() }
        )
    }
}
