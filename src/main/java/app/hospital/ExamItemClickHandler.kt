package app.hospital

import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import m7.b_2
import app.screens.Navigation
import x4.i_2

// Opens the exam detail page for the clicked item.
class ExamItemClickHandler(
    private val navController: i_2
) : (PhysicalInfo) -> kotlin.Unit {

    /**
     * The PhysicalInfo object is passed under the "info" key to the "examine_detail" route.
     */
    override fun invoke(info: PhysicalInfo) {
        Navigation.navigate(
            navController,
            "examine_detail",
            b_2.X(
                Pair(
                    "info",
                    info
                )
            ),
            jf.g0_2.L(ExamNavOptions),
            8
        )
    }
}
