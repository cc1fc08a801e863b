package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier

/**
 * Modifier factory that keeps one remembered last-click time per composition, so repeated taps on
 * the same item are throttled across recompositions.
 */
class ClickableComposedModifier(
   private val onTap: (Int) -> Unit,
   private val index: Int,
   ) : (Modifier, Composer, Int) -> Modifier {
   override fun invoke(
      modifier: Modifier,
      composer: Composer,
      unused: Int,
   ): Modifier {
      composer.startReplaceableGroup(105841932)
      composer.startReplaceableGroup(1942190665)
      // 记住上次点击时间
      var lastClickTime = composer.rememberedValue()
      // Composer.Empty marks the first composition; the state is created once and reused
      // afterwards, so the throttle window survives recomposition.
      if (lastClickTime == Composer.Empty) {
         lastClickTime = mutableLongStateOf(0L)
         composer.updateRememberedValue(lastClickTime)
      }
      composer.endReplaceableGroup()
      // Taps within 400 ms of the last accepted one are filtered by ThrottledAction, which
      // receives the shared state and the item index.
      val result = modifier.clickable(
         onClick = ThrottledAction(400, lastClickTime as MutableLongState, onTap, index)
      )
      composer.endReplaceableGroup()
      return result
   }
}
