/*
 * Builds the app's navigation graph as a function object that NavHost calls with its
 * NavGraphBuilder. Invoke registers each route string with a content lambda that builds a
 * per-route screen object and calls it at once with the lambda's AnimatedContentScope and
 * NavBackStackEntry. The constructor state is only forwarded: almost all of it goes to the main
 * destination, while navController goes to every route except comm_web. Transitions given on a
 * route override the NavHost defaults for that route alone. The companion function hands a screen
 * the CommonViewModel scoped to the main entry, so it may only be called while main is on the back
 * stack.
 */
package app.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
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
     * NavHost runs this when it builds its graph, and each builder.composable call adds one
     * destination keyed by its route string. The content lambda runs each time that destination is
     * composed, so a new screen object is made on every composition. The entry's own state travels
     * through it, the NavBackStackEntry.
     */
    override fun invoke(builder: NavGraphBuilder) {
            // Only the login, main and search routes pass their own four transitions; every other
            // route passes none, so their animations come from the enclosing NavHost.
            builder.composable(
                "login",
                enterTransition = SlideEnterTransition, exitTransition = SlideExitTransition,
                popEnterTransition = FadeEnterTransition2, popExitTransition = FadeTransitionSpec,
            ) { MainNavGraphContent(navController, session)(this, it) }

            // Unlike the other routes, this content is a shared instance from NavGraphSingletons
            // rather than a new instance built per graph, so it carries no navController or other
            // state of this graph.
            builder.composable("comm_web", content = NavGraphSingletons.commWebContent)

            // Like most routes below, cms_detail gives no transitions, so the four that
            // MainNavHost hands to NavHost apply when entering or leaving it; those read their
            // length from suggestionState.
            builder.composable(
                "cms_detail"
            ) { CmsDetailScreen(navController)(this, it) }

            // Main is the only destination given the sheet state, the Dp state, the saveable state
            // holder, the system UI controller, the MainViewModel and the scope; other routes
            // receive only navController.
            builder.composable(
                "main",
                enterTransition = EnterTransitionSpec.INSTANCE, exitTransition = FadeEnterTransition,
                popEnterTransition = FadeTransitionSpec2, popExitTransition = FadeTransitionSpec,
            ) {
                // userState here is the MutableState<Dp> that MainNavHost sets to the scaffold's
                // bottom padding just before building this graph, so MainPageRoute reads the
                // bottom bar height from the same composition.
                MainPageRoute(
                    hostState,
                    userState,
                    repository,
                    navController,
                    api,
                    session,
                    scope
                )(this, it)
            }

            // From here on each route hands only navController to its screen object, which reads
            // any arguments it needs from the entry itself, as SchoolDetailRoute and
            // TrainDetailRoute do with their "data" and "id" keys.
            builder.composable("mine_info") { ProfileRoute(navController)(this, it) }

            builder.composable("setting") { CartRoute(navController)(this, it) }

            builder.composable("setting_pwd") { SettingPwdRoute(navController)(this, it) }

            builder.composable("setting_about") { MineRoute(navController)(this, it) }

            builder.composable("setting_image") { TitleRouteContent(navController)(this, it) }

            builder.composable("setting_privacy") { ContentRouteContent(navController)(this, it) }

            builder.composable("mine_feedback") { ScreenRouteContent(navController)(this, it) }

            builder.composable("mine_apply") { PageRouteContent(navController)(this, it) }

            builder.composable("mine_vip_exam") { SettingsRouteContent(navController)(this, it) }

            builder.composable("mine_vip_en") { OrderListScreenHost(navController)(this, it) }

            builder.composable("mine_order_all") { MineOrderAllScreenHost(navController)(this, it) }

            builder.composable("mine_order_vip") { MineOrderVipScreenHost(navController)(this, it) }

            builder.composable("mine_order_traning") { MineOrderTrainingScreen(navController)(this, it) }

            builder.composable("mine_order_certificate") { MineOrderCertificateScreen(navController)(this, it) }

            builder.composable("question_bank") { QuestionBankScreen(navController)(this, it) }

            builder.composable("question_summary") { coursedetail(navController)(this, it) }

            builder.composable("exam_summary") { courseswithflag(navController)(this, it) }

            builder.composable("exam_detail") { quiz(navController)(this, it) }

            builder.composable("exam_grade") { ExamScreenRoute(navController)(this, it) }

            builder.composable("question_chapter") { TaskScreenRoute(navController)(this, it) }

            builder.composable("question_detail") { ExamDetailRoute(navController)(this, it) }

            builder.composable("question_detail_en") { ItemDetailRoute(navController)(this, it) }

            builder.composable("question_releated_detail") { ItemIdRoute(navController)(this, it) }

            builder.composable("question_wrong_list") { MissedCallRoute(navController)(this, it) }

            builder.composable("question_wrong_week") { NotificationRoute(navController)(this, it) }

            builder.composable("question_releated") { AccountRoute(navController)(this, it) }

            // TrainDetailRoute expects an "id" string that parses as an Int and a TrainInfo under
            // "data". A non-numeric id such as "abc" throws when the screen composes, while a
            // missing one reaches the page as null.
            builder.composable("apply_detail") { TrainDetailRoute(navController)(this, it) }

            // SchoolDetailRoute shows nothing unless the entry's arguments hold a SchoolInfo under
            // "data", whereas TrainDetailRoute above passes a null through to its page.
            builder.composable("school_detail") { SchoolDetailRoute(navController)(this, it) }

            builder.composable("cert_detail") { CertDetailRouteContent2(navController)(this, it) }

            builder.composable("apply_pay") { TrainDetailRouteContent(navController)(this, it) }

            builder.composable("apply_my") { PlaceholderRouteContent(navController)(this, it) }

            builder.composable("cert_pay") { CertDetailRouteContent(navController)(this, it) }

            builder.composable("cert_my") { NotificationRouteContent(navController)(this, it) }

            // Search uses DetailEnterTransition for both enter and pop enter, and
            // DefaultEnterTransition for both exit and pop exit, so opening it and returning to it
            // animate the same way.
            builder.composable(
                "search",
                enterTransition = DetailEnterTransition, exitTransition = DefaultEnterTransition,
                popEnterTransition = DetailEnterTransition, popExitTransition = DefaultEnterTransition,
            ) { SearchScreen(navController)(this, it) }

            builder.composable("job_filter") { jobfilter(navController)(this, it) }

            builder.composable("job_post_detail") { ScreenRouteWithArgs(navController)(this, it) }

            builder.composable("job_post_report") { ListScreenRoute(navController)(this, it) }

            builder.composable("job_company_detail") { ProgressScreenRoute(navController)(this, it) }

            builder.composable("job_resume_detail") { PlaceholderRoute(navController)(this, it) }

            builder.composable("job_list") { HomeRoute(navController)(this, it) }

            builder.composable("job_search") { SettingsRoute(navController)(this, it) }

            builder.composable("job_list_delivery") { JobListDeliveryRoute(navController)(this, it) }

            builder.composable("job_list_collection") { JobListCollectionRoute(navController)(this, it) }

            // JobListFollowRoute hands the same literal to JobListPage. Routes are matched as
            // whole strings, so any navigate call to this screen must use exactly this text.
            builder.composable("job_list_follow ") { JobListFollowRoute(navController)(this, it) }

            builder.composable("resume") { DetailRouteContent(navController)(this, it) }

            builder.composable("mine_join_us") { ListRouteContent(navController)(this, it) }

            builder.composable("message") { ProjectRouteContent(navController)(this, it) }

            builder.composable("setting_address") { SecondaryRouteContent(navController)(this, it) }

            builder.composable("setting_address_edit") { ProfileRouteContent(navController)(this, it) }

            builder.composable("integral") { SearchRouteContent(navController)(this, it) }

            builder.composable("integral_mall") { PageScreenHost(navController)(this, it) }

            builder.composable("integral_record") { ScreenHost(navController)(this, it) }

            builder.composable("invite") { ScreenHost2(navController)(this, it) }

            builder.composable("invite_record") { SimpleScreenRoute(navController)(this, it) }

            builder.composable("goods_detail") { GoodsDetailScreen(navController)(this, it) }

            builder.composable("goods_order") { GoodsDetailRouteComposable(navController)(this, it) }

            builder.composable("hospital") { ScreenRouteA(navController)(this, it) }

            builder.composable("hospital_detail") { ScreenRouteB2(navController)(this, it) }

            builder.composable("examine_detail") { RouteScreenHost(navController)(this, it) }

            builder.composable("menu") { FileScreenRoute(navController)(this, it) }

            builder.composable("setting_invite_code") { DetailScreenRoute(navController)(this, it) }

            builder.composable("integral_order") { ReportScreenRoute(navController)(this, it) }

            builder.composable("integral_order_detail") { PointOrderRoute(navController)(this, it) }
    }
    /**
     * Lets any screen share the CommonViewModel held by the "main" entry instead of creating one of
     * its own.
     */
    companion object {
        /** Returns the CommonViewModel scoped to the back stack entry of the "main" route. */
        @Composable
        @JvmStatic
        fun findMainEntry(
            currentEntry: NavBackStackEntry,
            navController: NavHostController,
        ): CommonViewModel {
            // Keying remember on currentEntry repeats the lookup only when the caller's entry
            // changes, so recompositions of the same screen reuse the main entry found before.
            val mainEntry = remember(currentEntry) {
                // getBackStackEntry throws IllegalArgumentException when no entry with route
                // "main" is on the back stack, so a screen reached without main beneath it fails
                // during composition.
                navController.getBackStackEntry("main")
            }
            // Scoping to the main entry means every caller gets the same instance while main stays
            // on the stack. (viewModel, not hiltViewModel: the app's DI components do not provide
            // Hilt's ActivityCreatorEntryPoint, and CommonViewModel has no injected arguments.)
            return viewModel(mainEntry)
        }

    }

}
