package app.hospital

import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import m7.b_2
import app.screens.Navigation
import x4.i_2

/**
 * Navigates to the exam detail page for one fixed info object that is captured when this is
 * constructed.
 */
class ExamDetailNavigator(
    private val navController: i_2,
    private val info: PhysicalInfo
) : () -> kotlin.Unit {

    override fun invoke() {
        Navigation.navigate(
            navController,
            "examine_detail",
            b_2.X(
                Pair(
                    "info",
                    info
                )
            ),
            jf.g0_2.L(DetailNavOptions2),
            8
        )
    }
}
