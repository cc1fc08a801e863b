package app.exam.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.exam.question.CurriculumViewModel
import app.theme.dividerColor
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

internal class CurriculumPagerContent(
    val curriculums: List<CurriculumKind.Curriculum>,
    val navController: CurriculumViewModel,
) : Function4<z.b_2, Int, Composer, Int, Unit> {
    override fun invoke(scope: z.b_2, p2: Int, p3: Composer, p4: Int) {
        // Changed flags: bits 0-3 belong to the item scope, bits 4-6 to the index
        var dirty = if ((p4 and 14) == 0) {
            (if (p3.changed(scope)) 4 else 2) or p4
        } else {
            p4
        }
        // The index gets the same check on bits 4-6: 32 means changed and 16 means unchanged.
        if ((p4 and 112) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }

        // Skips only if mask 731 shows every relevant argument unchanged (146) and skipping is
        // allowed.
        if ((dirty and 731) != 146 || !p3.skipping) {
            // Index p2 comes from the pager and must be within curriculums, or get throws.
            val curriculum = curriculums.get(p2)
            p3.startReplaceableGroup(-649365159)
            app.exam.ui.CurriculumItem(
                curriculum,
                CurriculumSelectAction(navController, curriculum),
                p3,
                8
            )
            // Each item is followed by a divider with thickness 2.
            o0.j0_2.a(
                androidx.compose.foundation.layout.f_2.g(Modifier),
                2f,
                dividerColor(p3.consume(o0.c0_2.a_5)),
                p3,
                54,
                0
            )

            p3.endReplaceableGroup()
        } else {
            p3.skipToGroupEnd()
        }

        return
    }
}
