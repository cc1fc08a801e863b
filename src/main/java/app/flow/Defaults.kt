/*
 * Exposes two shared companion values, each created once when the companion initializes.
 */
package app.flow

class Defaults {

    companion object {
        val EMPTY_DURATION = r2.a_2.a_3.c(0, 0)

        val defaultScheduler: a6.e_2 = a6.e_2(a6.h_2.c)
    }
}
