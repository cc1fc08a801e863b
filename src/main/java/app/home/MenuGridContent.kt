/*
 * A composable that draws a column of four fixed menu buttons between 10 dp spacers, each built
 * from an icon resource and a label. Every button keeps its own remembered last-click time and
 * passes it to ThrottledClickAction, together with the navigation controller, its label and the
 * refresh callback. MenuGridItem draws each button's content.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

/**
 * Holds only the navigation controller and refresh callback; the menu list is rebuilt each time
 * invoke composes.
 */
class MenuGridContent(
    private val navController: NavHostController,
    private val onRefresh: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The label string is both shown and passed to the click action, so changing a label's
            // text also changes what its click receives.
            listOf(
                Pair(R.mipmap.icon_yxrz, "入驻船掌柜"),
                Pair(R.mipmap.icon_lhyg, "灵活用工"),
                Pair(R.mipmap.icon_zxkf, "疑问反馈"),
                Pair(R.mipmap.icon_yjfk, "官方客服")

            ).forEach { item ->
                // time of the last accepted click, used to throttle repeated taps
                val lastClickTime = remember { mutableLongStateOf(0L) }
                // Each remembered time is tied to its call position in the loop. Because the list
                // is fixed, each timer stays with its button across recompositions, but a list
                // that changed length or order would move timers between buttons.
                TextButton(
                    onClick = ThrottledClickAction(
                        lastClickTime,
                        navController,
                        item.second,
                        onRefresh
                    ),
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(50.dp),
                    shape = MaterialTheme.shapes.small,
                    contentPadding = PaddingValues(0.dp)
                ) { MenuGridItem(item) }
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

}
