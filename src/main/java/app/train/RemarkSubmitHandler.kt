/*
 * Forwards a remark edit to the view model only when it has at most 200 characters.
 */
package app.train

import training.apply.RemarkIntent
import training.apply.RemarkViewModel

internal fun RemarkSubmitHandler(remarkViewModel: RemarkViewModel, s: String) {
    if (s.length <= 200) {
        remarkViewModel.onIntent(RemarkIntent.RemarkChanged(s))
    }
}
