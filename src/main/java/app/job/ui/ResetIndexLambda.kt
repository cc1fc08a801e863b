/*
 * Resets a shared selection index to -1.
 */
package app.job.ui

import androidx.compose.runtime.MutableIntState

internal class ResetIndexLambda(private val selectedIndex: MutableIntState) : Function0<Unit> {
  override fun invoke() {
    selectedIndex.intValue = -1
  }
}
