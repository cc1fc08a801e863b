package app.hospital

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

@Composable
fun PagerScope.HospitalPagerPage(navigator: x4.i_2, page: Int) {
    // Page 0 shows the exam list; every other page index shows the hospital list.
    if (page == 0) {
        PhysicalExamList(ExamItemClickHandler(navigator))
    } else {
        Hospital(HospitalDetailOpener(navigator))
    }
}
