package app.train

import androidx.navigation.NavHostController

/**
 * 申请详情页路由
 */
private const val ROUTE_APPLY_DETAIL = "apply_detail"

// 跳转到申请详情页
fun navigateToApplyDetail(navController: NavHostController): () -> Unit = {
    navController.navigate(ROUTE_APPLY_DETAIL)
}
