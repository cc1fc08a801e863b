/*
 * Opens the job_company_detail route with the current company's id as the "id" argument, and does
 * nothing when there is no company or no id.
 */
package app.job.ui

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.job.viewmodel.JobPostDetailViewModel
import app.screens.navigateToRoute

class CompanyDetailLoader(private val jobViewState: JobPostDetailViewModel, private val preferences : NavController): Function0<Unit> {
    override fun invoke() {
        // The id is read from uiState on each call, then converted to a string for the argument
        // pair.
        val navId = jobViewState.uiState.company?.id
        // 有公司信息时跳转公司详情页
        navId?.let { id ->
            preferences.navigateToRoute(
                "job_company_detail", listOf("id" to id.toString()), navOptions {
                }
            )
        }
    }
}
