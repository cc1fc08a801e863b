/*
 * Hands back the same State object on each call, without reading its value.
 */
package app.invite2

import androidx.compose.runtime.State

/** 提供当前选中的选项卡状态 */
class SelectedTabProvider(private val selectedTab: State<Int>) : () -> State<Int> {
  override fun invoke(): State<Int> = selectedTab
}
