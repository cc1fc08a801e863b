/*
 * Calls CompanyCard again with the stored company, click handler and flags, after ORing bit 0 into
 * the flags. The changed value passed to invoke is not used.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velbetia.keeper.api.bean.company.CompanyInfo

class CompanyItemContent(
    private val company: CompanyInfo,
    private val onClick: (CompanyInfo) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    
    override fun invoke(composer: Composer, changed: Int) {
        CompanyCard(company, onClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
