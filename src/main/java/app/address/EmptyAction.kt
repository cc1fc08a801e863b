/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package app.address

import kotlin.jvm.internal.Lambda

object EmptyAction : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }
}
