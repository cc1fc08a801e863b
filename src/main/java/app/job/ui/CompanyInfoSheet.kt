package app.job.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velbetia.keeper.api.bean.company.CompanyInfo

/**
 * Bottom sheet list row for one company; tapping the row passes this company to onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
private class CompanyInfoSheet(
    private val onClick: (CompanyInfo) -> Unit,
    private val info: CompanyInfo
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The trailing icon comes from a shared singleton, so every row uses the same instance.
        ListItem(
            modifier = Modifier.fillMaxWidth().clickable(onClick = CompanyClickAction(onClick, info)),
            icon = CompanyIcon(info),
            overlineText = CompanyOverline(info),
            trailing = CompanyListSingletons.trailingIcon,
            text = CompanyTitle(info)
        )
    }
}
