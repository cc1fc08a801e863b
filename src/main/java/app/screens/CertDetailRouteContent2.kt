package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import android.os.Build
import app.train.CertDetailScreen
import com.velbetia.keeper.api.bean.cert.CertInfo

/**
 * Certificate detail route, reading a serialized CertInfo from the "data" argument.
 */
class CertDetailRouteContent2(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val arguments = p2.arguments
        val data = arguments?.let {
            // API 33 and above use the typed getSerializable overload; older versions use the
            // untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("data", CertInfo::class.java)
            } else {
                val serializable = it.getSerializable("data")
                // A value of another type yields null instead of a cast exception.
                serializable as? CertInfo
            }
        }
        // Missing or mistyped data draws nothing.
        if (data != null) {
            CertDetailScreen(
                navController,
                data
            )
        }
    }
}
