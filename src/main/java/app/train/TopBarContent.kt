/*
 * Draws a 56dp-high row below the status bar, with a back icon at the start and a share icon
 * pushed to the end. Tapping the back icon pops the passed NavController's back stack.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.navigation.NavController

@Composable
fun TopBarContent(viewModel: NavController) {
    Row(
        modifier = Modifier.statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp)
    ) {
        // The 30dp back icon runs BackNavigationAction on click, so each tap pops one destination.
        Image(
            painter = painterResource(R.mipmap.tab_icon_back),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp)
                .size(30.dp)
                .clickable(onClick = BackNavigationAction(viewModel))
        )
        // A weight of 1f takes all the width left after both icons, which pushes the share icon to
        // the row's right end.
        Spacer(Modifier.weight(1f))
        // Has no size modifier, so the icon shows at its painter's intrinsic size after 20dp of
        // start padding and 15dp of top padding.
        Image(
            painter = painterResource(R.mipmap.tab_icon_share),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 20.dp, top = 15.dp)
        )
    }

}
