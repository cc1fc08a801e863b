/*
 * Click handler for annotated policy text. It maps a character offset to a "comm_web" page for
 * either the "use_policy" or the "privacy_policy" annotation. The annotation's item is only
 * logged, and the address opened is fixed for each tag.
 */
package app.settings

import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.screens.navigateToRoute

class PolicyLinkHandler(
    private val dataSource: AnnotatedString,
    private val navController: NavHostController
) : (Int) -> Unit {

    override fun invoke(certDataSource: Int) {
        // Passing the offset as both start and end returns the annotations of this tag that cover
        // the clicked offset; an offset outside every range gives null and nothing happens.
        val resultPaData = dataSource.getStringAnnotations("use_policy", certDataSource, certDataSource).firstOrNull()
        if (resultPaData != null) {
            Log.d("index", "用户协议, ${resultPaData.item}")
            navController.navigateToRoute("comm_web",
                listOf("url" to "https://app.example/h5/plain/yhxy"))
        }
        val bsData = dataSource.getStringAnnotations("privacy_policy", certDataSource, certDataSource).firstOrNull()
        if (bsData != null) {
            Log.d("index", "隐私政策, ${bsData.item}")
            navController.navigateToRoute("comm_web", listOf("url" to "https://app.example/h5/plain/yszc"))
        }
    }
}
