package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.R
import common.TopBarHeight
import common.clickableAction
import x4.m0_2

/**
 * Top bar with a back button on the left and a share icon pushed to the right.
 */
@Composable
fun TopBarContent(viewModel: m0_2) {
    Row(
        modifier = jf.g0_2.N(Modifier)
            .fillMaxWidth()
            .height(TopBarHeight)
    ) {
        // Tapping the back icon calls the view model's navigation through BackNavigationAction.
        Image(
            painter = painterResource(R.mipmap.tab_icon_back),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp)
                .size(30.dp)
                .clickableAction(BackNavigationAction(viewModel))
        )
        // Weighted spacer takes all the free width so the share icon sits at the far end.
        Spacer(Modifier.weight(1f))
        // The share icon has no click handler here.
        Image(
            painter = painterResource(R.mipmap.tab_icon_share),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 20.dp, top = 15.dp)
        )
    }

}
