/*
 * Shows the CMS detail page for a navigation entry by reading a serialized CmsInfo stored under
 * the key "cms" in the entry's arguments.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import android.os.Build
import androidx.compose.runtime.Composable
import app.cms.CmsPage
import com.velbetia.keeper.api.bean.cms.CmsInfo

internal class CmsDetailScreen(private val appState: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        entry.arguments?.let {
            // API 33+ uses the typed getSerializable overload; older versions cast safely, so a
            // value of another type yields null.
            val item =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "cms", CmsInfo::class.java
                ) else it.getSerializable("cms") as? CmsInfo
            // A missing argument bundle or item draws nothing.
            item?.let { CmsPage(appState, item) }
        }
    }

}
