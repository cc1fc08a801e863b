package app.hospital

import x4.p0_2

/**
 * Navigation options with flag b set to true, used for the history route.
 */
object HistoryNavOptions : (p0_2) -> kotlin.Unit {

    override fun invoke(navOptions: p0_2) {
        navOptions.b = true
    }
}
