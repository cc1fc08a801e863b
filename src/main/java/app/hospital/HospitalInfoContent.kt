package app.hospital

import android.content.Context
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import k0.o3
import kotlin.jvm.internal.Lambda
import o0.TextKt
import app.theme.AppColors
import q0.Composer
import app.hospital.physical.HospitalViewModel

/**
 * Composable card showing the hospital's name, address, exam-item tag and two action buttons, all
 * read from the view model state.
 */
class HospitalInfoContent(
    @JvmField val density: r2.c_2,
    @JvmField val hospitalViewModel: HospitalViewModel,
    @JvmField val coroutineScope: jf.e0_2,
    @JvmField val snackbarState: o3,
    @JvmField val context: Context
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        // Nothing changed and skipping is allowed: reuse the previous content
        if ((p2 and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier1 = androidx.compose.ui.d_2.a_2.b
            val modifier2 = androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.layout.f_2.g(modifier1),
                12f
            )
            // Each e() group opened in this body is closed by the G/H sequences near the end; the
            // counts must stay balanced when rows are added or removed.
            composer.e(-483455358)
            val verticalArrangement = y.d_2.c
            val horizontalAlignment = c1.b_2.a_2.m
            val columnMeasurePolicy = y.o_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val constructor = x1.e_2.a_2.b_5
            val materialized = v1.r_2.b(modifier2)
            // Layout nodes can only be emitted into the expected applier; any other applier fails
            // here before nodes are created.
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            // A new node is created while inserting; later recompositions reuse the existing node.
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            val setMeasurePolicy = x1.e_2.a_2.f
            c0.r_2.k0(
                composer,
                columnMeasurePolicy,
                setMeasurePolicy
            )
            val setLocalMap = x1.e_2.a_2.e_4
            c0.r_2.k0(
                composer,
                localMap,
                setLocalMap
            )
            val setKeyHash = x1.e_2.a_2.g
            // The key hash is written on first insertion and again only if the stored value
            // differs.
            if (composer.m() || composer.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            a0.q0_2.f(0, materialized, q0.t2_2(composer), composer, 2058660585)

            // Hospital name row
            val verticalAlignment = c1.b_2.a_2.k
            composer.e(693286680)
            val horizontalArrangement = y.d_2.a
            val row = y.s1_2.a(horizontalArrangement, verticalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash2 = composer.D()
            val localMap2 = composer.z()
            val materialized2 = v1.r_2.b(modifier1)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, row, setMeasurePolicy, composer, localMap2, setLocalMap) ||
                composer.f() != compositeKeyHash2
            ) {
                androidx.activity.c0_2.i(compositeKeyHash2, composer, compositeKeyHash2, setKeyHash)
            }
            a0.q0_2.f(0, materialized2, q0.t2_2(composer), composer, 2058660585)
            val hospitalIcon = c2.c_2.a(R.mipmap.ic_hospital_icon, composer)
            // Shared by both row icons so the name and address lines align.
            val iconSize = 17f
            u.p0_2.a(
                hospitalIcon, "", androidx.compose.foundation.layout.f_2.m(modifier1, iconSize), null,
                null, 0f,
                null, composer, 440, 120)
            val iconSpacing = 4f
            jf.g0_2.c(
                androidx.compose.foundation.layout.f_2.m(modifier1, iconSpacing), composer)
            val viewModel = hospitalViewModel
            val hospital: HospitalInfo? = viewModel.getState().hospitalInfo
            // A missing hospital or name renders as an empty text rather than failing.
            var name = hospital?.name
            if (name == null) {
                name = ""
            }
            val localColors = o0.c0_2.a_5
            TextKt.b(name, null, (composer.u(localColors) as o0.b0_2).a,
                q1.c_2.B(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131058)
            androidx.activity.i_2.h(composer)
            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier1, 10f), composer)

            // Hospital address row
            val row2 = androidx.activity.b_2.i(
                composer, 693286680, horizontalArrangement,
                c1.b_2.a_2.j, composer, -1323940314)
            val compositeKeyHash3 = composer.D()
            val localMap3 = composer.z()
            val materialized3 = v1.r_2.b(modifier1)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, row2, setMeasurePolicy, composer, localMap3, setLocalMap) ||
                composer.f() != compositeKeyHash3
            ) {
                androidx.activity.c0_2.i(compositeKeyHash3, composer, compositeKeyHash3, setKeyHash)
            }
            a0.q0_2.f(0, materialized3, q0.t2_2(composer), composer, 2058660585)
            u.p0_2.a(
                c2.c_2.a(R.mipmap.ic_hospital_location, composer), "",
                androidx.compose.foundation.layout.f_2.m(modifier1, iconSize),
                null, null, 0f, null, composer, 440,
                120)
            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier1, iconSpacing), composer)
            // The state is read again here, so a missing hospital shows empty text in this row
            // too.
            var address = viewModel.getState().hospitalInfo?.address
            if (address == null) {
                address = ""
            }
            // Address text is limited to two lines.
            TextKt.b(address, null, AppColors.f(
                (composer.u(localColors) as o0.b0_2)), q1.c_2.B(14), null,
                null, null, 0L, null, null, 0L, 2, false, 2, 0,
                null, null, composer, 3072, 3120, 120818)
            androidx.activity.i_2.h(composer)

            // Dashed divider
            val itemSpacing = 11f
            // Full-width strip with vertical padding that the dashed line is drawn into.
            val borderColor = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.e_2.i(modifier1, 0f,
                        itemSpacing, 1)), 0.75f)
            composer.e(1457557085)
            val currentDensity = density
            // The draw callback is rebuilt only when density changes, since dash lengths depend on
            // it.
            val changed = composer.I(currentDensity)
            var value = composer.f()
            if (changed || value == Composer.a_2.a) {
                value = DashedBorderDrawer(currentDensity)
                composer.C(value)
            }
            @Suppress("UNCHECKED_CAST")
            val drawDivider = value as (k1.f_2) -> Unit
            composer.G()
            y.h_2.a(androidx.compose.ui.draw.a_2.d(borderColor, drawDivider), composer, 0)

            // Exam items with the supported certificate tag
            val modifier14 = androidx.compose.foundation.layout.f_2.g(modifier1)
            val spaceBetween = y.d_2.g
            composer.e(693286680)
            val row5 = y.s1_2.a(spaceBetween, verticalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash4 = composer.D()
            val localMap4 = composer.z()
            val materialized4 = v1.r_2.b(modifier14)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, row5, setMeasurePolicy, composer, localMap4, setLocalMap) ||
                composer.f() != compositeKeyHash4
            ) {
                androidx.activity.c0_2.i(compositeKeyHash4, composer, compositeKeyHash4, setKeyHash)
            }
            // Unlike the other rows, the content lambda is invoked directly and its group is
            // opened separately on the next line.
            materialized4.f(q0.t2_2(composer), composer, 0)
            composer.e(2058660585)
            val modifier15 = androidx.compose.foundation.layout.f_2.u(modifier1)
            composer.e(-483455358)
            val column = y.o_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash5 = composer.D()
            val localMap5 = composer.z()
            val materialized5 = v1.r_2.b(modifier15)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, column, setMeasurePolicy, composer, localMap5, setLocalMap) ||
                composer.f() != compositeKeyHash5
            ) {
                androidx.activity.c0_2.i(compositeKeyHash5, composer, compositeKeyHash5, setKeyHash)
            }
            materialized5.f(q0.t2_2(composer), composer, 0)
            composer.e(2058660585)
            TextKt.b("体检项目", null, AppColors.f(
                (composer.u(localColors) as o0.b0_2)), q1.c_2.B(14), null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3078, 0, 131058)
            // The tag row is emitted only for support types 1 and 2; null or any other value
            // leaves no tag row in the composition.
            val supportType = viewModel.getState().hospitalInfo?.supportType
            // 1 and 2 are the two supported certificate types; anything else shows no tag
            val str = if (supportType != null) {
                if (supportType == 1) {
                    "两年健康证"
                } else if (supportType == 2) {
                    "一检两证"
                } else {
                    null
                }
            } else {
                null
            }
            if (str != null) {
                val tagRowModifier = androidx.compose.foundation.layout.e_2.k(
                    androidx.compose.foundation.layout.e_2.i(
                        androidx.compose.foundation.c_2.c(
                            modifier1,
                            (composer.u(localColors) as o0.b0_2).n), 0f,
                        3.5f, 1), 0f, 8f, 0f, 0f, 13)
                val tagArrangement = y.d_2.i(itemSpacing)
                composer.e(693286680)
                val tagRow = y.s1_2.a(tagArrangement, verticalAlignment, composer)
                composer.e(-1323940314)
                val compositeKeyHash6 = composer.D()
                val localMap6 = composer.z()
                val materialized6 = v1.r_2.b(tagRowModifier)
                if (composer.v() !is q0.d_2) {
                    c0.r_2.X()
                    throw NullPointerException()
                }
                composer.s()
                if (composer.m()) {
                    composer.x(
                        constructor
                    )
                } else {
                    composer.A()
                }
                if (androidx.appcompat.widget.r0_2.i(composer, tagRow, setMeasurePolicy, composer, localMap6, setLocalMap) ||
                    composer.f() != compositeKeyHash6
                ) {
                    androidx.activity.c0_2.i(compositeKeyHash6, composer, compositeKeyHash6, setKeyHash)
                }
                materialized6.f(q0.t2_2(composer), composer, 0)
                composer.e(2058660585)
                val tagBackground = AppColors.k(composer.u(localColors) as o0.b0_2)
                val tagCorner = 3f
                val tagModifier = androidx.compose.foundation.layout.f_2.s(
                    androidx.compose.foundation.layout.e_2.h(
                        androidx.activity.f0_2.i(
                            androidx.compose.foundation.c_2.b(
                                modifier1,
                                tagBackground, g0.f_2.a(tagCorner)),
                            1f, i1.x_2.c(4292730333L), g0.f_2.a(tagCorner)),
                        9f, tagCorner))
                // The tag text sits inside a rounded background with a 1-pixel-wide border that
                // uses the same corner size.
                TextKt.b(str, tagModifier, AppColors.h(composer.u(localColors)
                        as o0.b0_2), q1.c_2.B(12), null, null, null, 0L, null, q2.h_2(3), 0L, 0, false,
                    0, 0, null, null, composer, 3072, 0, 130544)
                androidx.activity.i_2.h(composer)
            }
            // Closes the tag column and the exam-items row.
            composer.G()
            composer.H()
            composer.G()
            composer.G()

            // Action buttons
            composer.e(693286680)
            val row6 = y.s1_2.a(horizontalArrangement, verticalAlignment, composer)
            composer.e(-1323940314)
            val compositeKeyHash7 = composer.D()
            val localMap7 = composer.z()
            val materialized7 = v1.r_2.b(modifier1)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.x(
                    constructor
                )
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, row6, setMeasurePolicy, composer, localMap7, setLocalMap) ||
                composer.f() != compositeKeyHash7
            ) {
                androidx.activity.c0_2.i(compositeKeyHash7, composer, compositeKeyHash7, setKeyHash)
            }
            a0.q0_2.f(0, materialized7, q0.t2_2(composer), composer, 2058660585)
            val buttonSize = 30f
            val buttonModifier = androidx.compose.foundation.layout.f_2.p(modifier1, buttonSize)
            val zero = 0f
            // Zero inner padding lets the button content fill the 30-size square.
            val buttonPadding = y.m1_2(zero, zero, zero, zero)
            val buttonCorner = 3f
            val buttonShape = g0.f_2.a(buttonCorner)
            // The first button's click is handed the snackbar state and coroutine scope.
            o0.v_2.c(
                SnackbarButtonClick(snackbarState, coroutineScope),
                buttonModifier,
                false, buttonShape, null, null,
                null,
                buttonPadding,
                null, ComposableSingletons.snackbarButtonContent, composer,
                817889328, 372)
            // Short vertical separator between the two buttons.
            y.h_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.f_2.n(
                        androidx.compose.foundation.layout.e_2.i(modifier1,
                            itemSpacing, 0f, 2), 1.5f, 16),
                    AppColors.c(
                        composer.u(localColors)
                            as o0.b0_2)
                ), composer, 0
            )
            val buttonModifier2 = androidx.compose.foundation.layout.f_2.p(modifier1, buttonSize)
            val buttonPadding2 = y.m1_2(zero, zero, zero, zero)
            val buttonShape2 = g0.f_2.a(buttonCorner)
            // The second button's click receives the view model and context.
            o0.v_2.c(
                ContextButtonClick(viewModel, context),
                buttonModifier2,
                false, buttonShape2, null, null,
                null,
                buttonPadding2,
                null, ComposableSingletons.contextButtonContent, composer,
                817889328, 372)
            // Closes, in order, the button row, the outer column and the enclosing groups opened
            // at the top.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }
    }
}
