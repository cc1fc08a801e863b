/*
 * Holds a confirm-exchange label for a row. It also holds a composable that renders the goods
 * order page with a new NavController, a fresh CommonViewModel and goods whose fields are all
 * empty strings or zeros.
 */
package app.pointorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.screens.CommonViewModel
import com.velbetia.keeper.api.bean.goods.GoodsInfo

// Composable lambdas of the goods order page
object GoodsPreviewHolder {
    val composable: @Composable RowScope.() -> Unit = {
        Text("确认兑换")
    }

    @Composable
    fun GoodsPreviewContent() {
        GoodsOrderPage(
            NavController(LocalContext.current),
            GoodsInfo("", "", "", 0, 0, "", "", 0, 0, 0, 0, 0, "", 0, 0, 0),
            CommonViewModel()
        )
    }
}
