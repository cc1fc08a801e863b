/*
 * Performs the same navigation as CompanyClickHandler, to job_company_detail with the id argument.
 * It differs in using a NavHostController and building its options with NavOptionsSave.
 */
package app.job.ui

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.velbetia.keeper.api.bean.company.CompanyInfo
import nav.navigateToRoute

class CompanyNavigationHandler(
    private val navController: NavHostController
) : (CompanyInfo) -> Unit {
    override fun invoke(companyInfo: CompanyInfo) {
        val queryParams = listOf("id" to companyInfo.id.toString())
        val navOptions = navOptions(NavOptionsSave)
        navigateToRoute(
            navController = navController,
            screen = "job_company_detail",
            arguments = queryParams,
            navOptions = navOptions
        )
    }
}
