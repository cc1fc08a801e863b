/*
 * Calls m() on the held x4.m0_2 instance each time it is invoked.
 */
package app.exam

class ReloadLambda(private val viewModel: x4.m0_2) : () -> Unit {
    override fun invoke() {
        viewModel.m()
    }

}
