/*
 * Handles clicks on an annotated string: given a character offset, it checks two annotation tags
 * independently. For each tag found at that offset, it logs the annotation item and navigates to
 * the comm_web route with that tag's fixed url argument.
 */
package app.address

import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.screens.navigateToRoute

class AgreementClickHandler(
    private val settingsStore: AnnotatedString,
    private val navigator: NavHostController
) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        val store = settingsStore
        
        // 用户协议 tag="CGZHYFWXY"
        val accords = store.getStringAnnotations("CGZHYFWXY", i, i)
        accords.firstOrNull()?.let { licenseInfo ->
            Log.d("index", "用户协议, ${licenseInfo.item}")
            navigator.navigateToRoute(
                route = "comm_web",
                args = listOf("url" to "https://docs.example/h5/plain/czghyfwxy")
            )
        }

        // 隐私政策 tag="VIPHYGMXZ"
        val privacies = store.getStringAnnotations("VIPHYGMXZ", i, i)
        privacies.firstOrNull()?.let { licenseInfo ->
            Log.d("index", "隐私政策, ${licenseInfo.item}")
            navigator.navigateToRoute(
                route = "comm_web",
                args = listOf("url" to "https://docs.example/h5/plain/viphygmxz")
            )
        }
    }
}
