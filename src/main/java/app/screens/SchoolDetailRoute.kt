package app.screens

import androidx.compose.runtime.Composable
import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velbetia.keeper.api.bean.train.SchoolInfo
import app.train.SchoolDetailPage

/**
 * Shows a school's detail from the "data" argument of the back stack entry.
 */
internal class SchoolDetailRoute(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Yields null when there are no arguments or no SchoolInfo under "data".
        val school = p2.arguments
            ?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // The typed getSerializable is used on Android 13 and above; older versions
                    // use the untyped call with a safe cast.
                    args.getSerializable("data", SchoolInfo::class.java)
                else
                    args.getSerializable("data") as? SchoolInfo
            }
        // When no school is found, nothing is drawn and the destination stays blank.
        school?.let { SchoolDetailPage(navController, it) }
    }
}
