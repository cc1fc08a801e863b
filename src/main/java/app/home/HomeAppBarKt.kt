package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.searchBoxShape
import app.dialog.topAppBarContent
import com.google.accompanist.systemuicontroller.SystemUiController
import com.velbetia.keeper.R

@Composable
fun HomeAppBar(
    systemUiController: SystemUiController,
    homeAppBarAlphaProvider: () -> Float,
    navToSearch: () -> Unit,
) {
    // Reading the provider here ties the effect's restart to alpha changes.
    val homeAppBarAlpha = homeAppBarAlphaProvider()
    // Observe transparency to update icons
    LaunchedEffect(homeAppBarAlpha) {
        // Icons become dark when the top bar is mostly opaque
        systemUiController.setStatusBarColor(
            Color(i1.v_2.i.toULong()),
            homeAppBarAlphaProvider() > 0.75f
        )
    }

    // Below 0.2 the bar is fully transparent; from 0.2 up it follows alpha directly.
    val alpha = homeAppBarAlphaProvider()
    topAppBarContent(
        MaterialTheme.colorScheme.background.copy(alpha = if (alpha < 0.2f) 0f else alpha),
        androidx.compose.foundation.layout.f_2.s(Modifier),
        {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp, end = 17.dp)
                    .background(
                        Color(i1.v_2.c.toULong()).copy(alpha = homeAppBarAlphaProvider() * 0.1f + 0.3f),
                        MaterialTheme.shapes.searchBoxShape()
                    )
                    .height(38.dp)
                    .padding(start = 20.dp, end = 20.dp)
                    .composed {
                        // Ripple is disabled, so tapping the search box shows no press feedback.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = navToSearch
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "\u641c\u57f9\u8bad\u5b66\u6821/\u8bfe\u7a0b",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.background.copy(alpha = homeAppBarAlphaProvider() * 0.5f + 0.5f),
                    style = TextStyle(fontSize = 14.sp)
                )
                Image(
                    painter = painterResource(R.mipmap.tab_icon_search),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }
        },
        AppBarDefaults.TopAppBarElevation * (if (homeAppBarAlphaProvider() > 0.9f) homeAppBarAlphaProvider() else 0f)
    )
}
