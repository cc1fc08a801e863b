/*
 * Click handler that navigates to the hospital_detail route, passing the chosen hospital as the
 * info argument with HistoryNavOptions.
 */
package app.hospital

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import app.screens.navigateToRoute

class HospitalDetailOpener(val navigator: NavHostController) : (HospitalInfo) -> Unit {
    override fun invoke(hospitalInfo: HospitalInfo) {
        navigator.navigateToRoute(
            "hospital_detail",
            listOf("info" to hospitalInfo),
            navOptions(HistoryNavOptions),
        )
    }
}
