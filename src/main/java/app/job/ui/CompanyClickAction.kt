/*
 * Curried helper that binds a company to a click handler and returns a no-argument lambda that
 * calls it later.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.company.CompanyInfo

val CompanyClickAction = { onClick: (CompanyInfo) -> Unit, company: CompanyInfo ->
    { onClick(company) }
}
