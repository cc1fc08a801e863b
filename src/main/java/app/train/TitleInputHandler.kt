/*
 * Forwards a title edit to the view model only when it has at most 50 characters.
 */
package app.train

import training.apply.TitleIntent
import training.apply.TitleViewModel

internal fun TitleInputHandler(titleViewModel: TitleViewModel, s: String) {
    if (s.length <= 50) {
        titleViewModel.onIntent(TitleIntent.TitleChanged(s))
    }
}
