/*
 * Composable content that draws the agreement check icon at size 16. When item.agreed is true it
 * uses the active image and the scheme color read from o0.c0_2.a_5; otherwise it uses the inactive
 * image and ThemeColors.iconInactive.
 */
package app.train

import com.velbetia.keeper.R
import app.theme.ThemeColors
import training.apply.CertPayViewState

class CheckIconContent(val item: CertPayViewState) : Function2<q0.j_2, Int, Unit> {
    override fun invoke(composer: q0.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            // The image and the tint are chosen from item.agreed separately, so both choices must
            // change together.
            val painter = c2.c_2.a(if (item.agreed) R.mipmap.ic_check_active else R.mipmap.ic_check_nor, composer)
            val modifier = androidx.compose.foundation.layout.f_2.m(androidx.compose.ui.d_2.a_2.b, 16f)
            val tint: Long
            if (item.agreed) {
                composer.e(781083381)
                tint = (composer.u(o0.c0_2.a_5) as o0.b0_2).a
            } else {
                composer.e(781084634)
                tint = ThemeColors.iconInactive(composer.u(o0.c0_2.a_5) as o0.b0_2)
            }
            composer.G()
            k0.c2_2.a(painter, "", modifier, tint, composer, 440, 0)
        }
    }
}
