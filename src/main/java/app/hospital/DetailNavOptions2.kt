package app.hospital

import x4.p0_2

/**
 * Same option as ExamNavOptions, used by ExamDetailNavigator.
 */
object DetailNavOptions2 : (p0_2) -> kotlin.Unit {

    override fun invoke(navOptions: p0_2) {
        navOptions.b = true
    }
}
