/*
 * Callable reference named loadFunction, with arity 2 passed to qc.h_2. Invoking it forwards its
 * two arguments as p0.e(p1). d() derives a value from y_2's class, and g() returns a fixed
 * signature string.
 */
package app.reflect

import app.items.h_2
import se.y_2

object FunctionLoaderReference : qc.h_2(2), Function2<y_2, h_2, Any?> {
    override fun d(): xc.e_2 = qc.c0_2.a(y_2::class.java)

    override fun g(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p0: y_2, p1: h_2): Any? {
        return p0.e(p1)
    }

    override fun getName() = "loadFunction"
}
