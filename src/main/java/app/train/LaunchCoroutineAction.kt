/*
 * Each call hands the scope and a new SchoolDetailEffect(viewModel, null) to jf.e_2.f.
 */
package app.train

class LaunchCoroutineAction(private val viewModel: k0.o3, private val scope: jf.e0_2) : Function0<Unit> {

    override fun invoke() {
        jf.e_2.f(scope, null, 0, SchoolDetailEffect(viewModel, null), 3)
    }

}
