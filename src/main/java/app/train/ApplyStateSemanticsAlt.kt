/*
 * Same forwarding as ApplyStateSemantics: passes the semantics receiver and state to w2.t_2.a.
 */
package app.train

class ApplyStateSemanticsAlt(
    val state: w2.r_2,
) : Function1<d2.b0_2, Unit> {
    override fun invoke(`$this$semantics`: d2.b0_2) {
        w2.t_2.a(`$this$semantics`, state)
    }
}
