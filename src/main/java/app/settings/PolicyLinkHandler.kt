package app.settings

import android.util.Log
import app.navigation.navigateToRoute
import x4.m0_2

/**
 * Opens the user agreement or privacy policy page in the in-app web route when the data source
 * matches its key.
 */
class PolicyLinkHandler(
    private val dataSource: f2.b_2,
    private val navController: m0_2
) : (Int) -> Unit {

    /**
     * Each key is checked separately; a match on both triggers two navigations.
     */
    override fun invoke(certDataSource: Int) {
        val resultPaData = dataSource.a(certDataSource, certDataSource, "use_policy").firstOrNull()
        if (resultPaData != null) {
            Log.d("index", "用户协议, ${resultPaData.a}")
            navigateToRoute(navController, "comm_web",
                listOf("url" to "https://app.example/h5/plain/yhxy"))
        }
        val bsData = dataSource.a(certDataSource, certDataSource, "privacy_policy").firstOrNull()
        if (bsData != null) {
            Log.d("index", "隐私政策, ${bsData.a}")
            navigateToRoute(navController,
                "comm_web", listOf("url" to "https://app.example/h5/plain/yszc"))
        }
    }
}
