/*
 * A no-argument function that returns the constant 2 on every call.
 */
package app.pointorder

import kotlin.jvm.internal.Lambda

internal object ReturnTwoLambda : Lambda<Int>(0),
    Function0<Int> {
    override fun invoke(): Int {
        return 2
    }
}
