/*
 * A function object that passes each receiver, together with the key given at construction, to
 * w2.t_2.a.
 */
package app.train

class ApplySemanticsAction(private val semanticsKey: w2.r_2) : Function1<d2.b0_2, Unit> {

    override fun invoke(receiver: d2.b0_2) {
        w2.t_2.a(receiver, semanticsKey)
    }
}
