/*
 * Keyboard action handler for job search. It asks the view model for page 1 of results, then hides
 * the soft keyboard when a controller is present.
 */
package app.job.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.job.viewmodel.JobSearchViewModel

internal class ClearStateLambda
(
    private val  viewModel: JobSearchViewModel,
    private val  keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
  // 键盘动作：加载第一页并收起软键盘
  override fun invoke(it: KeyboardActionScope) {
    viewModel.loadPage(1)
    keyboardController?.hide()
  }
}
