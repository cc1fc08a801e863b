package app.hospital

import o0.e4_2
import app.hospital.physical.HospitalViewModel

/**
 * Section showing a titled header and the hospital explanation inside a web view.
 */
class ExamDetailSection(
    private val viewModel: HospitalViewModel
) : (q0.j_2, Int) -> kotlin.Unit {

    override fun invoke(
        composer: q0.j_2,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            // The column fills the width and has 12 dp padding on every side.
            val columnModifier = androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.layout.f_2.g(modifier),
                12f
            )
            // Column
            composer.e(-483455358)
            val columnPolicy = y.o_2.a(y.d_2.c, c1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.D()
            val columnLocals = composer.z()
            val nodeFactory = x1.e_2.a_2.b_5
            val columnMaterializer = v1.r_2.b(columnModifier)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            if (composer.m()) {
                composer.x(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = x1.e_2.a_2.f
            c0.r_2.k0(composer, columnPolicy, setMeasurePolicy)
            val setLocals = x1.e_2.a_2.e_4
            c0.r_2.k0(composer, columnLocals, setLocals)
            val setKeyHash = x1.e_2.a_2.g
            if (composer.m() || composer.f() != columnKeyHash) {
                androidx.activity.c0_2.i(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a0.q0_2.f(0, columnMaterializer, q0.t2_2(composer), composer, 2058660585)

            // Title row: marker bar and section title
            val verticalAlignment = c1.b_2.a_2.k
            // The title row centres the marker bar and the text vertically.
            composer.e(693286680)
            val rowPolicy = y.s1_2.a(y.d_2.a, verticalAlignment, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.D()
            val rowLocals = composer.z()
            val rowMaterializer = v1.r_2.b(modifier)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            if (composer.m()) {
                composer.x(nodeFactory)
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, rowPolicy, setMeasurePolicy, composer, rowLocals, setLocals) ||
                composer.f() != rowKeyHash
            ) {
                androidx.activity.c0_2.i(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            a0.q0_2.f(0, rowMaterializer, q0.t2_2(composer), composer, 2058660585)
            // A 2.5×16 dp bar with 1.25 dp rounded corners, drawn in the theme's primary colour.
            val markerModifier = androidx.compose.foundation.layout.f_2.n(modifier, 2.5f, 16f)
            val colorsLocal = o0.c0_2.a_5
            y.h_2.a(
                androidx.compose.foundation.c_2.b(markerModifier, (composer.u(colorsLocal) as o0.b0_2).a, g0.f_2.a(1.25f)),
                composer,
                0
            )
            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier, 10f), composer)
            e4_2.b(
                "体检信息", null, (composer.u(colorsLocal) as o0.b0_2).a, q1.c_2.B(16), null, k2.q_2.f, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
            )
            // This closes the row before the web view, so the web view is laid out as the column's
            // second child.
            composer.G()
            composer.H()
            composer.G()
            composer.G()

            // Web view showing the hospital's explanation
            val webViewModifier = androidx.compose.foundation.layout.f_2.s(
                androidx.compose.foundation.layout.e_2.k(
                    androidx.compose.foundation.layout.f_2.g(modifier),
                    0.0f, 11.5f, 0.0f, 0.0f, 13
                )
            )
            val factory = HospitalWebViewFactory
            composer.e(1457923799)
            // The update callback is rebuilt only when the view model instance changes, so the web
            // view is not reloaded on every recomposition.
            val viewModelChanged = composer.I(viewModel)
            var update = composer.f()
            if (viewModelChanged || update === q0.j_2.a_2.a) {
                update = HospitalInfoWebView(viewModel)
                composer.C(update)
            }
            @Suppress("UNCHECKED_CAST")
            val updateBlock = update as (android.webkit.WebView) -> kotlin.Unit
            composer.G()
            t2.a_2.b(factory, webViewModifier, updateBlock, composer, 54, 0)
            // This closes the column groups opened above.
            androidx.activity.i_2.h(composer)
        }
    }
}
