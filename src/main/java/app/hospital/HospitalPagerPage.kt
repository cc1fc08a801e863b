/*
 * Page 0 shows Physical with an exam click handler; every other page index shows Hospital, whose
 * clicks open the hospital detail.
 */
package app.hospital

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun PagerScope.HospitalPagerPage(navigator: NavHostController, page: Int) {
    if (page == 0) {
        Physical(ExamItemClickHandler(navigator))
    } else {
        Hospital(HospitalDetailOpener(navigator))
    }
}
