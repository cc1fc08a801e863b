package app.screens

import android.os.Build
import androidx.compose.runtime.Composable
import app.pointorder.GoodsPage
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import s.l_2
import x4.NavBackStackEntry
import x4.m0_2

private class GoodsDetailScreen(private val appState: m0_2) :
    @Composable l_2.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: l_2, entry: NavBackStackEntry) {
        // Needs a GoodsInfo stored under "info"; if it is missing or has the wrong type, the
        // screen stays blank. The API level check mirrors CmsDetailScreen.
        entry.arguments?.let {
            val item =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "info", GoodsInfo::class.java
                ) else it.getSerializable("info") as? GoodsInfo
            item?.let { GoodsPage(appState, it) }
        }
    }

}
