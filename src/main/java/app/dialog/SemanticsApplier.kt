/*
 * Applies the stored semanticsConfig to each received b0_2 by passing both to t_2.a.
 */
package app.dialog

import d2.b0_2
import w2.r_2
import w2.t_2

internal class SemanticsApplier(private val semanticsConfig: r_2) :
   Function1<b0_2, Unit> {
   override fun invoke(p1: b0_2) {
      t_2.a(p1, semanticsConfig)
   }
}
