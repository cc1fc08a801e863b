/*
 * Forwards each placement scope, together with the stored child list, to measure.e; it places
 * nothing itself.
 */
package app.train

class CustomLayoutMeasure(private val measure: w2.r_2, private val children: List<*>) : Function1<v1.v0_2.a_2, Unit> {

    override fun invoke(placementScope: v1.v0_2.a_2) {
        measure.e(placementScope, children)
    }

}
