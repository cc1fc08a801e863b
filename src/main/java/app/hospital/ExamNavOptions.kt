package app.hospital

import x4.p0_2

/**
 * Navigation options with flag b set to true, used for the exam detail route.
 */
object ExamNavOptions : (p0_2) -> kotlin.Unit {

    override fun invoke(navOptions: p0_2) {
        navOptions.b = true
    }
}
