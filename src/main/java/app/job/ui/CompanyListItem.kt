/*
 * Renders one lazy-list row as a CompanyCard. Its click handler is a new CompanyClickHandler on
 * the given NavController, so a tap opens that company's detail screen.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.company.CompanyInfo

class CompanyListItem(
    private val companyInfo: CompanyInfo,
    private val navController: NavController
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The row is skipped when the flags mask to 16 and the composer allows skipping.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val onClickFunction = CompanyClickHandler(navController)

        CompanyCard(companyInfo, onClickFunction, composer, 8)
    }
}
