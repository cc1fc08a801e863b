/*
 * Builds content that calls o0.v_2.c with an ExamVipCheckAction, a padded and sized modifier,
 * colors, a tint, padding and ComposableSingletons.topBarButtonContent. The action wraps the two
 * flags and a q0.j1_2 value that is kept through the composer. That value is built from 0L only
 * when nothing is stored yet.
 */
package app.exam

import o0.p2_2
import o0.q2_2

class CommonTopAppBarContent(
    private val flagFirst: q0.k1_2<Boolean>,
    private val flagSecond: q0.k1_2<Boolean>
) : Function3<y.t1_2, q0.j_2, Int, Unit> {
    override fun invoke(
        scope: y.t1_2,
        composer: q0.j_2,
        it: Int
    ) {
        // When the masked Int equals 16 and composer.t() is true, only composer.w() runs and no
        // content is built.
        if ((it and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            composer.e(1271555341)
            composer.e(-999720502)
            var value =
                composer.f()
            // composer.f() returns the q0.j_2.a_2.a marker when nothing is stored. Only then is a
            // new value made and given to composer.C; otherwise the stored object is reused.
            if (value === q0.j_2.a_2.a) {
                value = ag.f_2.y(0L)
                composer.C(value)
            }
            val throttle = value as q0.j1_2
            composer.G()
            val action = ExamVipCheckAction(
                throttle,
                flagFirst,
                flagSecond
            )
            composer.G()
            val modifierMissed =
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.foundation.layout.f_2.t(
                        androidx.compose.foundation.layout.e_2.k(
                            androidx.compose.ui.d_2.a_2.b,
                            0.0f,
                            0.0f,
                            10f,
                            0.0f,
                            11,
                        ),
                    ),
                    22f,
                )
            val colorsMissed = ob.d_2.a(
                composer.u(q2_2.a_5) as p2_2,
            )
            val tintMissed = jf.g0_2.a(
                1f,
                (composer.u(o0.c0_2.a_5) as o0.b0_2).n,
            )
            o0.v_2.c(
                action,
                modifierMissed,
                false,
                colorsMissed,
                null,
                null,
                tintMissed,
                y.m1_2(
                    7f, 0f, 7f, 0f,
                ),
                null,
                ComposableSingletons.topBarButtonContent,
                composer,
                805306416,
                308
            )

        }
    }
}
