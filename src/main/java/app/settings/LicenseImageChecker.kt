/*
 * Click handler for annotated text that turns a character offset into navigation to the
 * "setting_image" route. It checks two annotation tags in turn, and each matching tag is passed on
 * as the page title.
 */
package app.settings

import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.screens.navigateToRoute

class LicenseImageChecker(
    private val dataSource: AnnotatedString,
    private val navController: NavHostController
) : (Int) -> Unit {

    override fun invoke(certDataSource: Int) {
        // Using the same start and end returns only the annotations of this tag that cover the
        // clicked offset, so a click outside the range gives null and nothing happens.
        val resultPaData = dataSource.getStringAnnotations("人力资源服务许可证", certDataSource, certDataSource).firstOrNull()
        if (resultPaData != null) {
            Log.d("index", "人力资源服务许可证, ${resultPaData.item}")
            navController.navigateToRoute("setting_image", listOf("title" to "人力资源服务许可证"))
        }
        val bsData = dataSource.getStringAnnotations("营业执照", certDataSource, certDataSource).firstOrNull()
        if (bsData != null) {
            Log.d("index", "营业执照, ${bsData.item}")
            navController.navigateToRoute("setting_image", listOf("title" to "营业执照"))
        }
    }
}
