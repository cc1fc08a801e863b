/*
 * Shows a row of tappable chips built from the logged-in profile's phone number and the store's
 * point total. Each chip's list index selects where to navigate: a tap builds a handler from
 * ConditionalNavigate with that index and runs it immediately. Values are read on every
 * recomposition, so the chips reflect the profile and store state at that moment.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.screen.throttledClickable
import app.screens.CommonViewModel
import app.session.UserSession
import app.theme.chipBackground
import app.theme.chipShape
import app.theme.text
import com.velbetia.keeper.R

/** Profile row lambda */
@Composable
internal fun ProfileStatsRow(
    appStore: CommonViewModel,
    navController: NavHostController
) {
    Row {
        // Index 0 is the phone chip and index 1 is the points chip. A missing profile yields an
        // empty phone label, and the points value gets a fixed suffix.
        val profileEntries = listOf(
            R.mipmap.icon_phone to (UserSession.loadUserProfile()?.phoneNumber ?: ""),
            R.mipmap.ic_jifen to "${appStore.getState().point}分"
        )
        // Modifier order matters here: the first padding adds 5dp above the chip, outside its
        // click area and background, while the last padding insets the icon and text within the
        // background.
        profileEntries.forEachIndexed { index, (iconRes, label) ->
            Row(
                modifier = Modifier
                    .padding(0.dp, 5.dp, 0.dp, 0.dp)
                    .throttledClickable {
                        // The handler is created on each tap rather than stored.
                        ConditionalNavigate(index, navController)()
                    }
                    .background(MaterialTheme.colorScheme.chipBackground, MaterialTheme.shapes.chipShape)
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.height(12.dp)
                )
                Spacer(Modifier.width(3.dp))
                Text(
                    label,
                    color = MaterialTheme.colorScheme.text,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Adds a 12dp gap after every chip, including the last one.
            Spacer(Modifier.size(12.dp))
        }
    }
}
