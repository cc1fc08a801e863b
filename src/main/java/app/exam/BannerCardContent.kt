package app.exam

import com.velbetia.keeper.R

/**
 * Clickable banner image that logs the VIP exam event with throttling.
 */
class BannerCardContent(
    private val viewModel: x4.m0_2
) : Function3<y.p, q0.j_2, Int, Unit> {
    override fun invoke(
        scope: y.p,
        composer: q0.j_2,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val defaultHeight =
                c2.c_2.a(
                    R.mipmap.tk_img_banner2,
                    composer,
                )
            var modifier: androidx.compose.ui.d_2 = androidx.compose.ui.d_2.a_2.b
            // The composed modifier gives each banner its own remembered throttle state.
            val bannerModifier: androidx.compose.ui.d_2 =
                androidx.compose.ui.c_2.b(
                    androidx.compose.foundation.layout.f_2.g(modifier),
                    ClickableThrottleModifier(viewModel),
                )
            val contentScale = v1.f_2.a_2.a
            u.p0_2.a(
                defaultHeight,
                "",
                bannerModifier,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24632,
                104,
            )
        }

    }
}
