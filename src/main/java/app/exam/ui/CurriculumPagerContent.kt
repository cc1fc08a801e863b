/*
 * Draws one page of the curriculum pager: the entry at index p2 goes to CurriculumItem with a
 * CurriculumSelectAction bound to that entry and the view model, and a full-width 2 dp divider in
 * the theme's divider colour follows it.
 */
package app.exam.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exam.question.CurriculumViewModel
import app.theme.dividerColor
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

@Composable
internal fun CurriculumPagerContent(
    curriculums: List<CurriculumKind.Curriculum>,
    navController: CurriculumViewModel,
    p2: Int,
) {
    // Throws IndexOutOfBoundsException when p2 is outside curriculums, so callers must pass a
    // valid page index.
    val curriculum = curriculums.get(p2)
    CurriculumItem(
        curriculum,
        CurriculumSelectAction(navController, curriculum),
    )
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 2.dp,
        color = MaterialTheme.colorScheme.dividerColor,
    )
}
