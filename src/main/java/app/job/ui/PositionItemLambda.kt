/*
 * List item content that casts the held item to PositionInfo and shows it as a non-own
 * PositionCard. Clicks are handled by PositionClickLambda.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.job.PositionInfo

internal class PositionItemLambda(
    val position: Any?,
    val navController: NavController
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    PositionCard(
        item = position as PositionInfo,
        isMy = false,
        onClick = PositionClickLambda(navController)
    )
  }
}
