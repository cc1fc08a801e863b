package app.settings

import android.util.Log
import app.navigation.navigateToRoute
import x4.m0_2

/**
 * Opens the certificate image page for each title the data source returns a match for.
 */
class LicenseImageChecker(
    private val dataSource: f2.b_2,
    private val navController: m0_2
) : (Int) -> Unit {

    /**
     * Both lookups run independently, so when both match, two navigations to setting_image are
     * issued in turn.
     */
    override fun invoke(certDataSource: Int) {
        val resultPaData = dataSource.a(certDataSource, certDataSource, "人力资源服务许可证").firstOrNull()
        if (resultPaData != null) {
            Log.d("index", "人力资源服务许可证, ${resultPaData.a}")
            navigateToRoute(navController, "setting_image", listOf("title" to "人力资源服务许可证"))
        }
        val bsData = dataSource.a(certDataSource, certDataSource, "营业执照").firstOrNull()
        if (bsData != null) {
            Log.d("index", "营业执照, ${bsData.a}")
            navigateToRoute(navController, "setting_image", listOf("title" to "营业执照"))
        }
    }
}
