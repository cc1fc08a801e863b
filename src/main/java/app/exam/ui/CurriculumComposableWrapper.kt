/*
 * Packages one curriculum and its callback as a composable lambda that renders CurriculumItem for
 * them when invoked inside composition.
 */
package app.exam.ui

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

class CurriculumComposableWrapper(
    val curriculum: CurriculumKind.Curriculum,
    val onAction: () -> Unit,
    val changedBits: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() : Unit {
        CurriculumItem(curriculum, onAction)
    }
}
