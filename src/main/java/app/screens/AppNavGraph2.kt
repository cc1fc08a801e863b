package app.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import composeinternal.ComposableLambdaHolder
import kotlinx.coroutines.CoroutineScope
import navcompose.ComposableDestinations
import systembars.SystemBarsStyler
import uistate.BottomState

/** Registers every destination of the app's NavHost. */
internal class AppNavGraph2(
    private val hostState: SnackbarHostState,
    private val userState: MutableState<Dp>,
    private val repository: BottomState,
    private val navController: NavHostController,
    private val api: SystemBarsStyler,
    private val session: DataSource,
    private val scope: CoroutineScope,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each call registers one route string on the builder; a route string must match exactly what
     * callers pass to navigate, including any trailing space, or navigation to it fails.
     */
    override fun invoke(builder: NavGraphBuilder) {
            // Only the login, main and search routes pass their own four transitions and the
            // trailing value 6; every other route passes null transitions with 126, so their
            // animations come from the enclosing NavHost.
            ComposableDestinations.composable(
                builder, "login",
                LoginEnterTransition, LoginExitTransition, LoginPopEnterTransition, LoginPopExitTransition,
                ComposableLambdaHolder(1306542027, LoginRoute(navController, session), true), 6
            )

            // Unlike the other routes, this content is a shared instance from NavGraphSingletons
            // rather than a new holder built per graph, so it carries no navController or other
            // state of this graph.
            ComposableDestinations.composable(builder, "comm_web", null, null, null, null, NavGraphSingletons.commWebContent, 126)

            // The first number in each holder is a fixed key for that lambda; each route uses a
            // distinct one, and a new route needs its own rather than a copy of another.
            ComposableDestinations.composable(
                builder, "cms_detail", null, null, null, null,
                ComposableLambdaHolder(-2136794237, CmsDetailScreen(navController), true), 126
            )

            // Main is the only destination given the snackbar host, the Dp state, BottomState, the
            // system bar styler, the DataSource and the scope; other routes receive only
            // navController.
            ComposableDestinations.composable(
                builder, "main",
                MainEnterTransition, MainExitTransition, MainPopEnterTransition, MainPopExitTransition,
                ComposableLambdaHolder(
                    -1350443580,
                    MainPageRoute(
                        hostState,
                        userState,
                        repository,
                        navController,
                        api,
                        session,
                        scope
                    ),
                    true
                ),
                6
            )

            // The route names and the classes they render do not line up by name, for example
            // "setting" shows CartRoute and "setting_about" shows MineRoute, so trace the class
            // before editing a route.
            ComposableDestinations.composable(builder, "mine_info", null, null, null, null, ComposableLambdaHolder(-564092923, ProfileRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "setting", null, null, null, null, ComposableLambdaHolder(222257734, CartRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "setting_pwd", null, null, null, null, ComposableLambdaHolder(1008608391, SettingPwdRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "setting_about", null, null, null, null, ComposableLambdaHolder(1794959048, MineRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "setting_image", null, null, null, null, ComposableLambdaHolder(-1713657591, TitleRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "setting_privacy", null, null, null, null, ComposableLambdaHolder(-927306934, ContentRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_feedback", null, null, null, null, ComposableLambdaHolder(-1625717224, ScreenRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_apply", null, null, null, null, ComposableLambdaHolder(-839366567, PageRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_vip_exam", null, null, null, null, ComposableLambdaHolder(-53015910, SettingsRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_vip_en", null, null, null, null, ComposableLambdaHolder(733334747, OrderListScreenHost(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_order_all", null, null, null, null, ComposableLambdaHolder(1519685404, MineOrderAllScreenHost(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_order_vip", null, null, null, null, ComposableLambdaHolder(-1988931235, MineOrderVipScreenHost(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_order_traning", null, null, null, null, ComposableLambdaHolder(-1202580578, MineOrderTrainingScreen(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_order_certificate", null, null, null, null, ComposableLambdaHolder(-416229921, MineOrderCertificateScreen(navController), true), 126)

            ComposableDestinations.composable(builder, "question_bank", null, null, null, null, ComposableLambdaHolder(370120736, ScreenRouteC(navController), true), 126)

            ComposableDestinations.composable(builder, "question_summary", null, null, null, null, ComposableLambdaHolder(1156471393, CourseRouteComposable(navController), true), 126)

            ComposableDestinations.composable(builder, "exam_summary", null, null, null, null, ComposableLambdaHolder(1276316663, CourseRouteWithFlag(navController), true), 126)

            ComposableDestinations.composable(builder, "exam_detail", null, null, null, null, ComposableLambdaHolder(2062667320, QuizRouteComposable(navController), true), 126)

            ComposableDestinations.composable(builder, "exam_grade", null, null, null, null, ComposableLambdaHolder(-1445949319, ExamScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "question_chapter", null, null, null, null, ComposableLambdaHolder(-659598662, TaskScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "question_detail", null, null, null, null, ComposableLambdaHolder(126751995, ExamDetailRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "question_detail_en", null, null, null, null, ComposableLambdaHolder(913102652, ItemDetailRoute(navController), true), 126)

            // The misspelled "releated" is part of the route string and must stay identical at
            // every navigate call.
            ComposableDestinations.composable(builder, "question_releated_detail", null, null, null, null, ComposableLambdaHolder(1699453309, ItemIdRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "question_wrong_list", null, null, null, null, ComposableLambdaHolder(-1809163330, MissedCallRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "question_wrong_week", null, null, null, null, ComposableLambdaHolder(-1022812673, NotificationRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "question_releated", null, null, null, null, ComposableLambdaHolder(-236462016, AccountRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "apply_detail", null, null, null, null, ComposableLambdaHolder(-116616746, TrainDetailRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "school_detail", null, null, null, null, ComposableLambdaHolder(669733911, SchoolDetailRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "cert_detail", null, null, null, null, ComposableLambdaHolder(1456084568, CertDetailRouteContent2(navController), true), 126)

            ComposableDestinations.composable(builder, "apply_pay", null, null, null, null, ComposableLambdaHolder(-2052532071, TrainDetailRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "apply_my", null, null, null, null, ComposableLambdaHolder(-1266181414, PlaceholderRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "cert_pay", null, null, null, null, ComposableLambdaHolder(-479830757, CertDetailRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "cert_my", null, null, null, null, ComposableLambdaHolder(306519900, NotificationRouteContent(navController), true), 126)

            // Search, like login and main, animates with its own enter, exit, pop enter and pop
            // exit transitions.
            ComposableDestinations.composable(
                builder, "search",
                SearchEnterTransition, SearchExitTransition, SearchPopEnterTransition, SearchPopExitTransition,
                ComposableLambdaHolder(1092870557, ScreenRouteB(navController), true), 6
            )

            ComposableDestinations.composable(builder, "job_filter", null, null, null, null, ComposableLambdaHolder(1879221214, ScreenRouteC2(navController), true), 126)

            ComposableDestinations.composable(builder, "job_post_detail", null, null, null, null, ComposableLambdaHolder(-1629395425, ScreenRouteWithArgs(navController), true), 126)

            ComposableDestinations.composable(builder, "job_post_report", null, null, null, null, ComposableLambdaHolder(-1509550155, ListScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "job_company_detail", null, null, null, null, ComposableLambdaHolder(-723199498, ProgressScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "job_resume_detail", null, null, null, null, ComposableLambdaHolder(63151159, PlaceholderRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "job_list", null, null, null, null, ComposableLambdaHolder(849501816, HomeRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "job_search", null, null, null, null, ComposableLambdaHolder(1635852473, SettingsRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "job_list_delivery", null, null, null, null, ComposableLambdaHolder(-1872764166, JobListDeliveryRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "job_list_collection", null, null, null, null, ComposableLambdaHolder(-1086413509, JobListCollectionRoute(navController), true), 126)

            // The trailing space in "job_list_follow " is part of the route; JobListFollowRoute
            // passes the same string to JobListPage, so both must change together.
            ComposableDestinations.composable(builder, "job_list_follow ", null, null, null, null, ComposableLambdaHolder(-300062852, JobListFollowRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "resume", null, null, null, null, ComposableLambdaHolder(486287805, DetailRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "mine_join_us", null, null, null, null, ComposableLambdaHolder(1272638462, ListRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "message", null, null, null, null, ComposableLambdaHolder(1392483732, ProjectRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "setting_address", null, null, null, null, ComposableLambdaHolder(-2116132907, SecondaryRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "setting_address_edit", null, null, null, null, ComposableLambdaHolder(-1329782250, ProfileRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "integral", null, null, null, null, ComposableLambdaHolder(-543431593, SearchRouteContent(navController), true), 126)

            ComposableDestinations.composable(builder, "integral_mall", null, null, null, null, ComposableLambdaHolder(242919064, PageScreenHost(navController), true), 126)

            ComposableDestinations.composable(builder, "integral_record", null, null, null, null, ComposableLambdaHolder(1029269721, ScreenHost(navController), true), 126)

            ComposableDestinations.composable(builder, "invite", null, null, null, null, ComposableLambdaHolder(1815620378, ScreenHost2(navController), true), 126)

            ComposableDestinations.composable(builder, "invite_record", null, null, null, null, ComposableLambdaHolder(-1692996261, SimpleScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "goods_detail", null, null, null, null, ComposableLambdaHolder(-906645604, GoodsDetailScreen(navController), true), 126)

            ComposableDestinations.composable(builder, "goods_order", null, null, null, null, ComposableLambdaHolder(-120294947, GoodsDetailRouteComposable(navController), true), 126)

            ComposableDestinations.composable(builder, "hospital", null, null, null, null, ComposableLambdaHolder(-449677, ScreenRouteA(navController), true), 126)

            ComposableDestinations.composable(builder, "hospital_detail", null, null, null, null, ComposableLambdaHolder(785900980, ScreenRouteB2(navController), true), 126)

            ComposableDestinations.composable(builder, "examine_detail", null, null, null, null, ComposableLambdaHolder(1572251637, RouteScreenHost(navController), true), 126)

            ComposableDestinations.composable(builder, "menu", null, null, null, null, ComposableLambdaHolder(-1936365002, FileScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "setting_invite_code", null, null, null, null, ComposableLambdaHolder(-1150014345, DetailScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "integral_order", null, null, null, null, ComposableLambdaHolder(-363663688, ReportScreenRoute(navController), true), 126)

            ComposableDestinations.composable(builder, "integral_order_detail", null, null, null, null, ComposableLambdaHolder(422686969, PointOrderRoute(navController), true), 126)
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
