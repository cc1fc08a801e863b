package app.hospital

import android.content.Context
import android.graphics.drawable.Drawable
import k0.o3
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.theme.ThemeColors
import app.hospital.physical.PhysicalDetailViewModel

/**
 * Composable body for the physical exam page: a banner image followed by four section cards
 * separated by fixed spacers.
 */
class PhysicalPage(
    private val viewModel: PhysicalDetailViewModel,
    private val navController: x4.i_2,
    private val scope: jf.e0_2,
    private val pageState: o3,
    private val context: Context,
    private val backgroundDrawable: Drawable?
) : (q0.j_2, Int) -> kotlin.Unit {

    override fun invoke(
        composer: q0.j_2,
        changed: Int
    ) {
        // Recomposition can be skipped only when no argument is flagged as changed and the
        // composer allows skipping.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            // Scrollable column filling the page
            val columnModifier = androidx.activity.f0_2.Y(
                androidx.compose.foundation.layout.f_2.e(modifier.withTopPadding()),
                androidx.activity.f0_2.M(composer), false, 14
            )
            // These are copied into locals so that the info card captures the same instances the
            // page was built with.
            val navigation = navController
            val coroutineScope = scope
            val pagerState = pageState
            val pageContext = context
            composer.e(-483455358)
            val measurePolicy = y.o_2.a(y.d_2.c, c1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val nodeFactory = x1.e_2.a_2.b_5
            val materializer = v1.r_2.b(columnModifier)
            // The layout node must be inserted only by an applier of the expected type, otherwise
            // composition fails.
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            // A node is created on first composition and reused on later ones.
            if (composer.m()) {
                composer.x(nodeFactory)
            } else {
                composer.A()
            }
            c0.r_2.k0(composer, measurePolicy, x1.e_2.a_2.f)
            c0.r_2.k0(composer, localMap, x1.e_2.a_2.e_4)
            val setKeyHash = x1.e_2.a_2.g
            // The composite key hash is written again only when the node is new or the stored hash
            // is different.
            if (composer.m() || composer.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            materializer.f(q0.t2_2(composer), composer, 0)
            composer.e(2058660585)

            // Banner image
            val requestBuilder = z5.h_2.a_2(composer.u(androidx.compose.ui.platform.b_2.b_5) as Context)
            // The banner URL is read from the current state, so a null info or a null banner gives
            // a request with no data.
            val state = viewModel.currentState()
            val banner = state.info?.banner
            requestBuilder.c = banner
            val request = requestBuilder.a()
            // Shared 16 dp horizontal inset for the banner and every card, keeping their edges
            // aligned.
            val padding = 16f
            q5.p.a(
                request,
                "",
                androidx.compose.foundation.c_2.c(
                    c0.r_2.G(androidx.activity.c0_2.c(modifier, padding, 11), g0.f_2.a(8)),
                    ThemeColors.secondaryBackground(composer.u(o0.c0_2.a_5) as o0.b0_2)
                ),
                v1.f_2.a_2.d,
                composer,
                1572920,
                4024
            )

            // Each card is wrapped under its own fixed group key so that its remembered state
            // stays tied to that slot.
            coloredShadow(
                androidx.compose.foundation.layout.e_2.i(modifier, padding, 0.0f, 2), 0L, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                y0.b_2.b(composer, -970906851, PhysicalInfoCard(viewModel, navigation, coroutineScope, pagerState, pageContext)),
                composer, 100663302, 254
            )
            // An 11.5 dp gap between cards. The final 20 dp spacer leaves room below the last
            // card.
            val cardSpacing = 11.5f
            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier, cardSpacing), composer)
            coloredShadow(
                androidx.compose.foundation.layout.e_2.i(modifier, padding, 0.0f, 2), 0L, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                y0.b_2.b(composer, 1650148422, PhysicalIntroCard(viewModel)),
                composer, 100663302, 254
            )
            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier, cardSpacing), composer)
            coloredShadow(
                androidx.compose.foundation.layout.e_2.i(modifier, padding, 0.0f, 2), 0L, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                y0.b_2.b(composer, -978945179, PhysicalItemsCard(viewModel)),
                composer, 100663302, 254
            )
            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier, cardSpacing), composer)
            coloredShadow(
                androidx.compose.foundation.layout.e_2.i(modifier, padding, 0.0f, 2), 0L, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                y0.b_2.b(composer, 686928516, PhysicalNoticeCard(viewModel, backgroundDrawable)),
                composer, 100663302, 254
            )
            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier, 20f), composer)
            // These end calls must match the groups and the node opened above in reverse order, or
            // the composer's group stack becomes unbalanced.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }
    }
}
