/*
 * Chooses the swipe-to-refresh setup for one pager page. Each branch gives swipeRefresh a supplier
 * and an action built from the same view model, plus page content that also receives the nav
 * controller for navigation.
 */
package app.job.ui

import androidx.compose.runtime.Composable
import app.job.viewmodel.JobListViewModel
import app.screen.swipeRefresh

@Composable
fun app.job.ui.PagerPageContent(
    page: Int,
    pageModel: JobListViewModel,
    navController: x4.i_2
) {
    when (page) {
        0 -> {
            swipeRefresh(
                supplier = CompanyIdProvider(pageModel),
                action = SetPageOneAction(pageModel),
                content = {
                    RefreshContent(
                        pageModel = pageModel,
                        navController = navController
                    )
                }
            )
        }

        // Page 1 pairs RefreshAction and ScaffoldRefreshAction with RefreshBoxContent2.
        1 -> {
            swipeRefresh(
                supplier = RefreshAction(pageModel),
                action = ScaffoldRefreshAction(pageModel),
                content = {
                    RefreshBoxContent2(
                        pageModel = pageModel,
                        navController = navController
                    )
                }
            )
        }

        else -> {
            // Any page other than 0 or 1, including negative values, falls through to this setup.
            swipeRefresh(
                supplier = JobStateSupplier(pageModel),
                action = RefreshStateAction(pageModel),
                content = {
                    RefreshBoxContent(
                        pageModel = pageModel,
                        navController = navController
                    )
                }
            )
        }
    }
}
