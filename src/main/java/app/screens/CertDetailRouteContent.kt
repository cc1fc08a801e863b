package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.train.CertPayPage
import com.velbetia.keeper.api.bean.cert.CertInfo

/**
 * Route body that shows CertPayPage for the CertInfo passed under the "data" argument.
 */
class CertDetailRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val certInfo = entry.arguments?.let {
            // From API 33 the typed getSerializable overload is used; older releases need the
            // deprecated untyped call plus a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("data", CertInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("data")
                        as? CertInfo
            }
        }
        // With no arguments or a missing or mistyped value, nothing is drawn.
        certInfo?.let {
            CertPayPage(navController, certInfo)
        }
    }
}
