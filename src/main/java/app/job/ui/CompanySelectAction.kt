/*
 * Binds one company to a selection callback, so invoking it calls onSelect with that company.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.company.CompanyInfo

class CompanySelectAction(
    private val onSelect: (CompanyInfo) -> Unit,
    private val company: CompanyInfo
) : () -> Unit {

    override fun invoke() {
        onSelect(company)
    }
}
