package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import app.cms.WebPageScreen
import com.velbetia.keeper.R

val startPageContent: () -> Unit = {
    StartPage()
}

/**
 * When the url argument is absent nothing is drawn for this destination.
 */
val webPageRoute: (AnimatedVisibilityScope, NavBackStackEntry, Int) -> Unit = { _, entry, _ ->
    val url = entry.arguments?.getString("url")
    if (url != null) {
        WebPageScreen(url = url)
    }
}

/**
 * Only pages 0 to 2 have images; any higher index renders nothing.
 */
val startPagerContent: (PagerScope, Int, Int) -> Unit = { _, index, _ ->
    val resId = when (index) {
        0 -> R.mipmap.ic_start_1
        1 -> R.mipmap.ic_start_2
        2 -> R.mipmap.ic_start_3
        else -> return@startPagerContent
    }
    StartImage(resId)
}

val startButtonLabel: (y.t1_2, Int) -> Unit = { _, _ ->
    o0.e4_2.b(text = "\u7acb\u5373\u4f53\u9a8c", color = i1.v_2.f, fontSize = 16.sp)
}

/**
 * The empty content description marks the icon as decorative for accessibility services.
 */
val serviceButtonIcon: () -> Unit = {
    Image(
        painter = painterResource(id = R.mipmap.btn_zxkf),
        contentDescription = "",
        modifier = androidx.compose.foundation.layout.f_2.e(Modifier)
    )
}
