package app.hospital

import android.annotation.SuppressLint
import android.content.Context
import com.velbetia.keeper.R
import app.screen.Screen
import app.screen.withTopPadding
import app.screen.SegmentedTabs
import app.theme.ThemeColors
import app.dialog.CommonTopAppBar

/**
 * Hospital screen with a top bar, two tabs and a horizontal pager. The pager starts on the page
 * given by DefaultTabIndex.
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun HospitalPage(navCtrl: x4.i_2, composer: q0.j_2, changed: Int) {
    val restartComposer = composer.q(1338980688)
    // Remembered coroutine scope
    restartComposer.e(773894976)
    restartComposer.e(-492369756)
    val cachedScope = restartComposer.f()
    val empty = q0.j_2.a_2.a
    // The scope is created only on first composition and then reused, so coroutines launched from
    // tab clicks survive recomposition.
    val scopeHolder = if (cachedScope === empty) h0.m_2.h(q0.l0_2.e(restartComposer), restartComposer) else cachedScope
    restartComposer.S(false)
    val scope = (scopeHolder as q0.b0_2).a
    restartComposer.S(false)
    // The tab background is loaded again on every recomposition of this function.
    val backgroundDrawable = (restartComposer.u(androidx.compose.ui.platform.b_2.b_5) as Context)
        .getDrawable(R.mipmap.tab_bg)

    // The page count comes from DefaultTabIndex (2). This matches the two tab titles below.
    val pagerState = d0.m0_2.a(0, DefaultTabIndex, restartComposer, 2)
    // Remembered derived state of the pager's current page
    restartComposer.e(371561100)
    var cachedCurrentPage = restartComposer.f()
    // The derived state is created once, so reading the current page does not allocate again on
    // each pass.
    if (cachedCurrentPage === empty) {
        cachedCurrentPage = c0.r_2.O { (pagerState as d0.i0_2).j() }
        restartComposer.C(cachedCurrentPage)
    }
    val currentPage = cachedCurrentPage as q0.n3_2
    restartComposer.S(false)

    val topBar: (q0.j_2, Int) -> kotlin.Unit = { topBarComposer, topBarChanged ->
        if ((topBarChanged and 0xb) == 2 && topBarComposer.t()) {
            topBarComposer.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            val colorsLocal = o0.c0_2.a_5
            val columnModifier = androidx.compose.foundation.layout.f_2.s(
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.c_2.c(modifier, (topBarComposer.u(colorsLocal) as o0.b0_2).n)
                )
            )
            topBarComposer.e(-483455358)
            val measurePolicy = y.o_2.a(y.d_2.c, c1.b_2.a_2.m, topBarComposer)
            topBarComposer.e(-1323940314)
            val compositeKeyHash = topBarComposer.D()
            val localMap = topBarComposer.z()
            val nodeFactory = x1.e_2.a_2.b_5
            val materializer = v1.r_2.b(columnModifier)
            if (topBarComposer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            topBarComposer.s()
            if (topBarComposer.m()) {
                topBarComposer.x(nodeFactory)
            } else {
                topBarComposer.A()
            }
            c0.r_2.k0(topBarComposer, measurePolicy, x1.e_2.a_2.f)
            c0.r_2.k0(topBarComposer, localMap, x1.e_2.a_2.e_4)
            val setKeyHash = x1.e_2.a_2.g
            if (topBarComposer.m() || topBarComposer.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, topBarComposer, compositeKeyHash, setKeyHash)
            }
            a0.q0_2.f(0, materializer, q0.t2_2(topBarComposer), topBarComposer, 2058660585)
            CommonTopAppBar(
                i1.v_2.i,
                androidx.compose.ui.draw.a_2.b(modifier, TabBackgroundDrawer(backgroundDrawable)),
                HospitalTopBarSlots.title,
                HospitalTopBarSlots.actions,
                null,
                TopBarClickHandler(navCtrl),
                0,
                topBarComposer,
                1576326,
                16
            )
            // There is one title per pager page, and the order must match the pager's page
            // indices.
            val tabTitles = m7.b_2.Y("体检项目", "全部医院")
            topBarComposer.e(-1087120295)
            var selectedIndex = topBarComposer.f()
            // The provider is remembered once. It reads the derived current page lazily, so the
            // tab row follows swipes.
            if (selectedIndex === q0.j_2.a_2.a) {
                selectedIndex = SelectedTabIndexProvider(currentPage)
                topBarComposer.C(selectedIndex)
            }
            @Suppress("UNCHECKED_CAST")
            val selectedIndexProvider = selectedIndex as () -> Int
            topBarComposer.G()
            SegmentedTabs(
                null,
                tabTitles,
                selectedIndexProvider,
                TabClickHandler(pagerState as d0.i0_2, scope),
                topBarComposer,
                432,
                1
            )
            // A 1 dp divider under the tabs, drawn in the secondary background colour.
            o0.j0_2.a(null, 1, ThemeColors.secondaryBackground(topBarComposer.u(colorsLocal) as o0.b0_2), topBarComposer, 48, 1)
            topBarComposer.G()
            topBarComposer.H()
            topBarComposer.G()
            topBarComposer.G()
        }
    }

    val content: (q0.j_2, Int) -> kotlin.Unit = { contentComposer, contentChanged ->
        if ((contentChanged and 0xb) == 2 && contentComposer.t()) {
            contentComposer.w()
        } else {
            d0.o_2.a(
                pagerState as d0.i0_2,
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.f_2.e(
                        androidx.compose.foundation.layout.e_2.k(
                            androidx.compose.ui.d_2.a_2.b.withTopPadding(),
                            0.0f, 48f, 0.0f, 0.0f, 13
                        )
                    ),
                    ThemeColors.pageBackground(contentComposer.u(o0.c0_2.a_5) as o0.b0_2)
                ),
                null, null, 0, 0.0f,
                null, null, true, false, null, null,
                y0.b_2.b(contentComposer, 350216846, HospitalPagerContent(navCtrl)),
                contentComposer, 100663296,
                384, 3836
            )
        }
    }

    Screen(
        "HospitalPage", null, null, null, null,
        y0.b_2.b(restartComposer, -640977646, topBar),
        y0.b_2.b(restartComposer, -405299471, content),
        restartComposer, 1769478, 30
    )

    // Recompose with the same arguments when invalidated
    val scopeUpdate = restartComposer.W()
    // Re-invocation after invalidation forces the changed flag's low bit so that the call is
    // treated as a recomposition.
    if (scopeUpdate != null) {
        scopeUpdate.d = { recomposer: q0.j_2, _: Int ->
            HospitalPage(navCtrl, recomposer, p5.a_2.t(changed or 1))
        }
    }
}
