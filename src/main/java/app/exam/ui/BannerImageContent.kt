/*
 * Draws the banner image R.mipmap.tk_img_banner4 with an empty content description, wrapped by
 * ClickModifiers.onClick so a tap runs BannerClick with the navigator, banner state and enabled
 * flag.
 */
package app.exam.ui

import app.exam.model.BannerState
import app.ui.ClickModifiers
import com.velbetia.keeper.R

class BannerImageContent(
    val navigator: x4.m0_2,
    val bannerState: BannerState,
    val enabled: Boolean,
) : qc.l_2(2), pc.p<q0.j_2, Int, cc.o_2> {
    override fun o(p1: q0.j_2, p2: Int): cc.o_2 {
        val j = p1
        // When p2 masked with 0xb equals 2 and j.t() is true, only j.w() runs and no image is
        // drawn.
        if (p2 and 0xb == 2 && j.t()) {
            j.w()
        } else {
            u.p0_2.a(
                c2.c_2.a(R.mipmap.tk_img_banner4, j),
                "",
                ClickModifiers.onClick(
                    androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.d_2.a_2.b),
                    BannerClick(navigator, bannerState, enabled)
                ),
                null,
                v1.f_2.a_2.d,
                0.0f,
                null,
                j,
                24632,
                104
            )
        }
        return cc.o_2.a
    }
}
