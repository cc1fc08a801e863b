package app.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

/** Registers every destination of the app's NavHost. */
@OptIn(ExperimentalMaterialApi::class)
internal class AppNavGraph2(
    private val hostState: ModalBottomSheetState,
    private val userState: MutableState<Dp>,
    private val repository: SaveableStateHolder,
    private val navController: NavHostController,
    private val api: SystemUiController,
    private val session: MainViewModel,
    private val scope: CoroutineScope,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each call registers one route string on the builder; a route string must match exactly what
     * callers pass to navigate, including any trailing space, or navigation to it fails.
     */
    override fun invoke(builder: NavGraphBuilder) {
            // Only the login, main and search routes pass their own four transitions; every other
            // route passes none, so their animations come from the enclosing NavHost.
            builder.composable(
                "login",
                enterTransition = SlideEnterTransition, exitTransition = SlideExitTransition,
                popEnterTransition = FadeEnterTransition2, popExitTransition = FadeTransitionSpec,
                content = MainNavGraphContent(navController, session)
            )

            // Unlike the other routes, this content is a shared instance from NavGraphSingletons
            // rather than a new instance built per graph, so it carries no navController or other
            // state of this graph.
            // builder.composable("comm_web", content = NavGraphSingletons.commWebContent) // not in the build yet

            // not in the build yet:
            // builder.composable(
            //     "cms_detail",
            //     content = CmsDetailScreen(navController)
            // )

            // Main is the only destination given the sheet state, the Dp state, the saveable state
            // holder, the system UI controller, the MainViewModel and the scope; other routes
            // receive only navController.
            builder.composable(
                "main",
                enterTransition = EnterTransitionSpec.INSTANCE, exitTransition = FadeEnterTransition,
                popEnterTransition = FadeTransitionSpec2, popExitTransition = FadeTransitionSpec,
                content = MainPageRoute(
                    hostState,
                    userState,
                    repository,
                    navController,
                    api,
                    session,
                    scope
                )
            )

            // The route names and the classes they render do not line up by name, for example
            // "setting" shows CartRoute and "setting_about" shows MineRoute, so trace the class
            // before editing a route.
            // builder.composable("mine_info", content = ProfileRoute(navController)) // not in the build yet

            // builder.composable("setting", content = CartRoute(navController)) // not in the build yet

            // builder.composable("setting_pwd", content = SettingPwdRoute(navController)) // not in the build yet

            // builder.composable("setting_about", content = MineRoute(navController)) // not in the build yet

            // builder.composable("setting_image", content = TitleRouteContent(navController)) // not in the build yet

            // builder.composable("setting_privacy", content = ContentRouteContent(navController)) // not in the build yet

            // builder.composable("mine_feedback", content = ScreenRouteContent(navController)) // not in the build yet

            // builder.composable("mine_apply", content = PageRouteContent(navController)) // not in the build yet

            // builder.composable("mine_vip_exam", content = SettingsRouteContent(navController)) // not in the build yet

            // builder.composable("mine_vip_en", content = OrderListScreenHost(navController)) // not in the build yet

            // builder.composable("mine_order_all", content = MineOrderAllScreenHost(navController)) // not in the build yet

            // builder.composable("mine_order_vip", content = MineOrderVipScreenHost(navController)) // not in the build yet

            // builder.composable("mine_order_traning", content = MineOrderTrainingScreen(navController)) // not in the build yet

            // builder.composable("mine_order_certificate", content = MineOrderCertificateScreen(navController)) // not in the build yet

            // builder.composable("question_bank", content = ScreenRouteC(navController)) // not in the build yet

            // builder.composable("question_summary", content = CourseRouteComposable(navController)) // not in the build yet

            // builder.composable("exam_summary", content = CourseRouteWithFlag(navController)) // not in the build yet

            // builder.composable("exam_detail", content = QuizRouteComposable(navController)) // not in the build yet

            // builder.composable("exam_grade", content = ExamScreenRoute(navController)) // not in the build yet

            // builder.composable("question_chapter", content = TaskScreenRoute(navController)) // not in the build yet

            // builder.composable("question_detail", content = ExamDetailRoute(navController)) // not in the build yet

            // builder.composable("question_detail_en", content = ItemDetailRoute(navController)) // not in the build yet

            // The misspelled "releated" is part of the route string and must stay identical at
            // every navigate call.
            // builder.composable("question_releated_detail", content = ItemIdRoute(navController)) // not in the build yet

            // builder.composable("question_wrong_list", content = MissedCallRoute(navController)) // not in the build yet

            // builder.composable("question_wrong_week", content = NotificationRoute(navController)) // not in the build yet

            // builder.composable("question_releated", content = AccountRoute(navController)) // not in the build yet

            // builder.composable("apply_detail", content = TrainDetailRoute(navController)) // not in the build yet

            // builder.composable("school_detail", content = SchoolDetailRoute(navController)) // not in the build yet

            // builder.composable("cert_detail", content = CertDetailRouteContent2(navController)) // not in the build yet

            // builder.composable("apply_pay", content = TrainDetailRouteContent(navController)) // not in the build yet

            // builder.composable("apply_my", content = PlaceholderRouteContent(navController)) // not in the build yet

            // builder.composable("cert_pay", content = CertDetailRouteContent(navController)) // not in the build yet

            // builder.composable("cert_my", content = NotificationRouteContent(navController)) // not in the build yet

            // Search, like login and main, animates with its own enter, exit, pop enter and pop
            // exit transitions.
            // not in the build yet:
            // builder.composable(
            //     "search",
            //     enterTransition = DetailEnterTransition, exitTransition = DefaultEnterTransition,
            //     popEnterTransition = DetailEnterTransition, popExitTransition = DefaultEnterTransition,
            //     content = ScreenRouteB(navController)
            // )

            // builder.composable("job_filter", content = ScreenRouteC2(navController)) // not in the build yet

            // builder.composable("job_post_detail", content = ScreenRouteWithArgs(navController)) // not in the build yet

            // builder.composable("job_post_report", content = ListScreenRoute(navController)) // not in the build yet

            // builder.composable("job_company_detail", content = ProgressScreenRoute(navController)) // not in the build yet

            // builder.composable("job_resume_detail", content = PlaceholderRoute(navController)) // not in the build yet

            // builder.composable("job_list", content = HomeRoute(navController)) // not in the build yet

            // builder.composable("job_search", content = SettingsRoute(navController)) // not in the build yet

            // builder.composable("job_list_delivery", content = JobListDeliveryRoute(navController)) // not in the build yet

            // builder.composable("job_list_collection", content = JobListCollectionRoute(navController)) // not in the build yet

            // The trailing space in "job_list_follow " is part of the route; JobListFollowRoute
            // passes the same string to JobListPage, so both must change together.
            // builder.composable("job_list_follow ", content = JobListFollowRoute(navController)) // not in the build yet

            // builder.composable("resume", content = DetailRouteContent(navController)) // not in the build yet

            // builder.composable("mine_join_us", content = ListRouteContent(navController)) // not in the build yet

            // builder.composable("message", content = ProjectRouteContent(navController)) // not in the build yet

            // builder.composable("setting_address", content = SecondaryRouteContent(navController)) // not in the build yet

            // builder.composable("setting_address_edit", content = ProfileRouteContent(navController)) // not in the build yet

            // builder.composable("integral", content = SearchRouteContent(navController)) // not in the build yet

            // builder.composable("integral_mall", content = PageScreenHost(navController)) // not in the build yet

            // builder.composable("integral_record", content = ScreenHost(navController)) // not in the build yet

            // builder.composable("invite", content = ScreenHost2(navController)) // not in the build yet

            // builder.composable("invite_record", content = SimpleScreenRoute(navController)) // not in the build yet

            // builder.composable("goods_detail", content = GoodsDetailScreen(navController)) // not in the build yet

            // builder.composable("goods_order", content = GoodsDetailRouteComposable(navController)) // not in the build yet

            // builder.composable("hospital", content = ScreenRouteA(navController)) // not in the build yet

            // builder.composable("hospital_detail", content = ScreenRouteB2(navController)) // not in the build yet

            // builder.composable("examine_detail", content = RouteScreenHost(navController)) // not in the build yet

            // builder.composable("menu", content = FileScreenRoute(navController)) // not in the build yet

            // builder.composable("setting_invite_code", content = DetailScreenRoute(navController)) // not in the build yet

            // builder.composable("integral_order", content = ReportScreenRoute(navController)) // not in the build yet

            // builder.composable("integral_order_detail", content = PointOrderRoute(navController)) // not in the build yet
    }
    /**
     * Lets any screen share the MainViewModel held by the "main" entry instead of creating one of
     * its own.
     */
    companion object {
        /** Returns the MainViewModel scoped to the back stack entry of the "main" route. */
        @Composable
        @JvmStatic
        fun findMainEntry(
            currentEntry: NavBackStackEntry,
            navController: NavHostController,
        ): MainViewModel {
            // Keyed on currentEntry so the lookup runs again only when the calling entry changes,
            // not on every recomposition.
            val mainEntry = remember(currentEntry) {
                // getBackStackEntry throws IllegalArgumentException if "main" is not on the back
                // stack, so callers must be reached from main.
                navController.getBackStackEntry("main")
            }
            // Scoping to the main entry means every caller gets the same instance while main stays
            // on the stack.
            return hiltViewModel(mainEntry)
        }

    }

}
