package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Modifier factory that keeps one remembered last-click time per composition, so repeated taps on
 * the same item are throttled across recompositions.
 */
class ClickableComposedModifier(
   private val onTap: (Int) -> Unit,
   private val index: Int,
   ) {
   @Composable
   operator fun invoke(modifier: Modifier): Modifier {
      // 记住上次点击时间
      // The state is created once and reused afterwards, so the throttle window survives
      // recomposition.
      val lastClickTime = remember { mutableLongStateOf(0L) }
      // Taps within 400 ms of the last accepted one are filtered by ThrottledAction, which
      // receives the shared state and the item index.
      return modifier.clickable(
         onClick = ThrottledAction(400, lastClickTime, onTap, index)
      )
   }
}
