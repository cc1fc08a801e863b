/*
 * Handles a company tap by navigating to the job_company_detail screen. The company's id is passed
 * as a string argument, so id 42 becomes ("id", "42"), and the navigation options are built with
 * NavOptionsRestore.
 */
package app.job.ui

import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.velbetia.keeper.api.bean.company.CompanyInfo
import nav.navigateToRoute

class CompanyClickHandler(
    private val navController: NavController
) : (CompanyInfo) -> Unit {
    override fun invoke(companyInfo: CompanyInfo) {
        val queryParams = listOf("id" to companyInfo.id.toString())
        val navOptions = navOptions(NavOptionsRestore)
        navigateToRoute(
            navController = navController,
            screen = "job_company_detail",
            arguments = queryParams,
            navOptions = navOptions
        )
    }
}
