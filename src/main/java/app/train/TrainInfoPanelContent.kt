/*
 * Composable content that renders PriceSummary for the captured info and project. It passes flags
 * with the lowest bit set, run through p5.a_2.t.
 */
package app.train

import com.velbetia.keeper.api.bean.train.Project
import com.velbetia.keeper.api.bean.train.TrainInfo

class TrainInfoPanelContent(
    val info: TrainInfo,
    val project: Project,
    val flags: Int,
) : Function2<q0.j_2, Int, Unit> {
    override fun invoke(composer: q0.j_2, changed: Int) {
        val updatedFlags = p5.a_2.t(flags or 1)
        ApplyPayPageKt.PriceSummary(info, project, composer, updatedFlags)
    }
}
