/*
 * Handles a chosen certificate option label. It maps the label to a support type string, stores
 * that string in the physical view model's state, and reloads the examination list.
 */
package app.hospital

import app.resume.OptionItem2
import kotlin.jvm.internal.Lambda
import app.hospital.physical.PhysicalViewModel

class SupportTypeSelectedAction(
    @JvmField val selectionState: q0.i1_2,
    @JvmField val supportTypeViewModel: PhysicalViewModel,
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        val item = p1
        val supportTypeViewModel = supportTypeViewModel
        val supportTypeViewModel2 = supportTypeViewModel.state.value
        // The support type is the 1-based position of the selected option
        val indexAt = m7.b_2.Y(arrayOf(OptionItem2("两年健康证"), OptionItem2("一检两证"))).indexOf(OptionItem2(item))
        // The first option yields "1" and the second yields "2". A label matching neither gives
        // index -1, which yields a null supportType.
        val elementAt: String? = if (indexAt >= 0) (indexAt + 1).toString() else null
        supportTypeViewModel.state.value = supportTypeViewModel2.copy(supportType = elementAt)
        selectionState.g(-1)
        // The reload runs only after the new supportType has been written into state.
        supportTypeViewModel.loadPhysicalExaminationList(1)
    }
}
