/*
 * Holds every PageBottomBar argument so that invoking the object composes PageBottomBar with them.
 * The composer comes from the call, while the flags come from the stored changed value.
 */
package app.exam.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class QuestionBodyContent(
    val showBanner: Boolean,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val isLastPage: () -> Boolean,
    val isSelected: (Float) -> Boolean,
    val onItemClick: (Int) -> Unit,
    val onValueChange: (Float) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The flags parameter is not used; instead, the stored changed value has its lowest bit
        // set and is passed through updateChangedFlags.
        PageBottomBar(showBanner, onPrevious, onNext, isLastPage, isSelected, onItemClick, onValueChange, composer, updateChangedFlags(changed or 1))
    }
}
