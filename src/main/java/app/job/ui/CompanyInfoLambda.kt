package app.job.ui

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.company.CompanyInfo

// Restarts the company item when its scope is recomposed.
class CompanyInfoLambda(
    private val info: CompanyInfo, private val onSave: (CompanyInfo) -> Unit, private val changed: Int
) : @Composable () -> Unit {
    /**
     * The changed value is stored but never read here, so recomposition of the item depends only
     * on the caller's scope.
     */
    @Composable
    override fun invoke() {
        CompanyItem(info, onSave)
    }
}
