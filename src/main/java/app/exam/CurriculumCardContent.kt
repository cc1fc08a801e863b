/*
 * Calls the ColumnScope extension CurriculumRow on a scope passed in explicitly, forwarding the
 * selection flag, curriculum and click handler unchanged.
 */
package app.exam

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo

@Composable
fun CurriculumCardContent(
        columnScope: ColumnScope,
        isSelected: kotlin.Boolean,
        curriculum: CurriculumInfo,
        onClick: () -> Unit,
) {
    columnScope.CurriculumRow(
        isSelected = isSelected,
        curriculum = curriculum,
        onClick = onClick
    )
}
