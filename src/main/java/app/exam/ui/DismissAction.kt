/*
 * Each invoke calls m on the controller passed in at construction.
 */
package app.exam.ui

import x4.m0_2

internal class DismissAction(
    private val controller: m0_2
) : () -> Unit {
    override fun invoke() {
        controller.m()
    }
}
