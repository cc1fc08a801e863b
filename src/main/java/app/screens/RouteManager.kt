/*
 * Turns a click event's type code and target string into navigation inside the app. The shared
 * `instance` in the companion supplies the nav controller, view model and pager states that every
 * branch reads. Type "1" fetches CMS detail on the IO dispatcher and opens it only when the
 * request succeeds. The tab codes first pop back to "main", then switch the main tab through the
 * view model, then may scroll that tab's pager. The remaining codes navigate straight to a fixed
 * route.
 */
package app.screens

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.compose.foundation.pager.PagerState
import api.service.ApiService
import app.util.AppLogger
import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.cms.CmsInfo
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All properties are nullable and default to null, so a partly filled instance is valid; each
 * branch reaches them through safe calls.
 */
data class RouteManager(
    val navController: NavController? = null,
    val mainViewModel: MainViewModel? = null,
    val examPagerState: PagerState? = null,
    val jobPagerState: PagerState? = null,
    val jobPostPagerState: PagerState? = null,
    val jobResumePagerState: PagerState? = null,
    val trainPagerState: PagerState? = null,
) {

    companion object {

        /**
         * The default instance holds only nulls, so no navigation happens until this is replaced
         * with one that carries a real nav controller.
         */
        var instance = RouteManager()

        /**
         * 检查并在必要时导航到"main"页面
         * @return 如果需要执行后续wait操作返回true，否则返回false
         */
        fun navigateToMainIfNeeded(): Boolean {
            // With no controller there is nothing to pop, and false tells callers to skip their
            // delay.
            val navController = this.instance.navController ?: return false
            val currentRoute = navController.currentDestination?.route
            println("currentRoute = $currentRoute")
            if (currentRoute != "main") {
                // Pops down to "main" without removing "main" itself and saves the state of popped
                // entries. True is returned whatever the pop's own result is, so callers still
                // wait even if "main" was not on the stack.
                navController.popBackStack("main", false, true)
                return true
            }
            return false
        }

        fun onClickEvent(scope: CoroutineScope, clickEventType: String?, clickEventTarget: String?, videoImage: String?) {
            AppLogger.log("RouteManager", "clickEventType = $clickEventType, clickEventTarget: $clickEventTarget")
            // Single-top makes a repeated click on the route already on top reuse that entry
            // instead of pushing a duplicate.
            val options = navOptions { launchSingleTop = true }
            val navController = this.instance.navController

            // There is no else branch, so a null type, or a code outside "1" to "25", does
            // nothing.
            when (clickEventType) {
                "1" -> {
                    if (clickEventTarget != null) {
                        // This runs in GlobalScope rather than the caller's scope, so the request
                        // is not cancelled when the caller's scope ends.
                        GlobalScope.launch {
                            val response: BaseResponse<CmsInfo> = withContext(Dispatchers.IO) {
                                // Every exception is turned into a response with code -1: a
                                // missing host gets the network-unavailable message, anything else
                                // gets the exception message. Neither message is shown here; a
                                // failure just means no navigation.
                                try {
                                    ApiService.api.getCmsDetail(clickEventTarget)
                                } catch (e: UnknownHostException) {
                                    Log.e("BaseRepository", "e: ${e.message}")
                                    BaseResponse(code = -1, data = null, msg = "当前网络不可用")
                                } catch (e: Throwable) {
                                    Log.e("BaseRepository", "e: ${e.message}", e)
                                    BaseResponse(code = -1, data = null, msg = e.message ?: "请求异常")
                                }
                            }
                            // Navigation happens only when the response counts as a success and
                            // carries data; otherwise the click is dropped silently.
                            if (response.isSuccess) {
                                response.data?.let { cmsInfo ->
                                    withContext(Dispatchers.Main) {
                                        navController?.let {
                                            // The caller's videoImage is written onto the fetched
                                            // CmsInfo before it is passed as the "cms" argument.
                                            cmsInfo.videoImage = videoImage
                                            it.navigateToRoute("cms_detail", listOf("cms" to cmsInfo), options)
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
                "2" -> {
                    if (clickEventTarget != null) {
                        // The target string itself is used as the web page address.
                        navController?.navigateToRoute("comm_web", listOf("url" to clickEventTarget), options)
                    }
                }
                "3" -> {
                    if (clickEventTarget != null) {
                        // Single-top is off here, so clicking two different ids pushes two
                        // apply_detail screens, one on top of the other.
                        navController?.navigateToRoute("apply_detail", listOf("id" to clickEventTarget), navOptions { launchSingleTop = false })
                    }
                }

                // 底部导航栏切换
                "4" -> {
                    scope.launch {
                        // The order matters: pop to main, switch tab, and wait 50 ms only if a pop
                        // happened, before scrolling the pager. scrollToPage suspends, which is
                        // why this runs inside scope.launch.
                        val isNavigated = navigateToMainIfNeeded()
                        instance.mainViewModel?.onEvent(MainEvent.SwitchTab(1)) // 考试
                        if (isNavigated) delay(50)
                        // Exam tab, page 0; code "5" selects page 1 of the same pager instead.
                        instance.examPagerState?.scrollToPage(0, 0.0f)
                    }
                }
                "5" -> {
                    scope.launch {
                        val isNavigated = navigateToMainIfNeeded()
                        instance.mainViewModel?.onEvent(MainEvent.SwitchTab(1)) // 考试
                        if (isNavigated) delay(50)
                        instance.examPagerState?.scrollToPage(1, 0.0f)
                    }
                }

                "6" -> this.instance.navController
                        ?.navigateToRoute("question_wrong_list", listOf("isMissed" to true), options)
                "7" -> this.instance.navController
                        ?.navigateToRoute("question_wrong_list", listOf("isMissed" to false), options)
                "8" -> this.instance.navController
                        ?.navigate("question_releated", options)
                "9" -> this.instance.navController
                        ?.navigate("question_wrong_week", options)


                "10" -> {
                    // Training tab, page 2 of trainPagerState; code "17" opens page 0 of the same
                    // pager.
                    scope.launch {
                        val isNavigated = navigateToMainIfNeeded()
                        instance.mainViewModel?.onEvent(MainEvent.SwitchTab(3)) // 培训
                        if (isNavigated) delay(50)
                        instance.trainPagerState?.scrollToPage(2, 0.0f)
                    }
                }

                "11" -> this.instance.navController
                        ?.navigate("mine_order_traning", options)

                "12" -> this.instance.navController
                        ?.navigate("cert_my", options)

                "13" -> {
                    scope.launch {
                        // Only the tab changes here, with no pager scroll, so the result of the
                        // pop and the delay are not needed.
                        navigateToMainIfNeeded()
                        instance.mainViewModel?.onEvent(MainEvent.SwitchTab(4))
                    }
                }

                "14" -> this.instance.navController
                        ?.navigate("mine_order_all", options)
                "15" -> instance.navController
                        ?.navigate("mine_vip_exam", options)
                "16" -> this.instance.navController
                        ?.navigate("mine_vip_en", options)

                "17" -> {
                    scope.launch {
                        val isNavigated = navigateToMainIfNeeded()
                        instance.mainViewModel?.onEvent(MainEvent.SwitchTab(3)) // 培训
                        if (isNavigated) delay(50)
                        instance.trainPagerState?.scrollToPage(0, 0.0f)
                    }
                }

                "18" -> this.instance.navController
                        ?.navigate("menu", options)

                "19" -> this.instance.navController
                        ?.navigate("resume", options)

                "20" -> {
                    scope.launch {
                        val isNavigated = navigateToMainIfNeeded()
                        // Job tab, first page. The jobPost and jobResume pager states are never
                        // touched in this method.
                        instance.mainViewModel?.onEvent(MainEvent.SwitchTab(2))  // 求职
                        if (isNavigated) delay(50)
                        instance.jobPagerState?.scrollToPage(0, 0.0f)
                    }
                }
                "21" -> this.instance.navController
                        ?.navigate("hospital", options)
                "22" -> this.instance.navController
                        ?.navigate("integral", options)
                "23" -> this.instance.navController
                        ?.navigate("invite", options)
                "24" -> this.instance.navController
                        ?.navigate("integral_mall", options)
                "25" -> this.instance.navController
                        ?.navigate("setting_invite_code", options)
            }
        }
    }
}
