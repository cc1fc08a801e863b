/*
 * Takes an Int and ignores it, serving as a do-nothing index callback.
 */
package app.exam.ui

import kotlin.jvm.functions.Function1

object NoOpIntConsumer2 : Function1<Int, Unit> {
    override fun invoke(it: Int) {}
}
