/*
 * Holds the composable bodies for the company detail and job screens as singleton function
 * objects. Four of them are wrapped once in composableLambdaInstance values with fixed keys, so
 * the same lambda instances are reused across compositions. Each body first checks its changed
 * flags and returns through skipToGroupEnd when nothing changed and the composer allows skipping.
 * Only then does it draw. The icons and title read colors and typography from MaterialTheme at
 * draw time, so they follow the current theme.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velbetia.keeper.R
import app.theme.primary
import app.theme.secondary

object CompanyDetailComposables {
    object CompanyDetailContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // The flags are masked with 0xb. For example, changed = 2 masks to 2, so the body is
            // skipped when the composer can skip, while changed = 3 masks to 3 and the body draws.
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The Context from LocalContext is used to build the NavController that is handed to
            // JobListPage.
            val context = LocalContext.current
            val navController = NavController(context)
            JobListPage(navController, null, null, composer, 8, 6)
        }

        const val defaultIndex = 0
    }

    /**
     * Because this is a val in an object, every reader of backIconLambda gets the same wrapped
     * instance under this key.
     */
    val backIconLambda = composableLambdaInstance(
        -1476467030,
        false,
        CompanyDetailComposables.BackIconContent
    )

    object BackIconContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            Icon(
                painter = painterResource(id = R.mipmap.tab_icon_back_black),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }

    val topBarLambda = composableLambdaInstance(
        -1100630958,
        false,
        CompanyDetailComposables.TopBarContent
    )

    object TopBarContent : (BoxScope, Composer, Int) -> Unit {
        override fun invoke(
            scope: BoxScope,
            composer: Composer,
            changed: Int
        ) {
            // The flags are masked with 0x51, which covers bits 0, 4 and 6. For example, changed =
            // 16 masks to 16 and allows skipping, while changed = 17 masks to 17 and forces
            // drawing.
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The title box spans 80% of the incoming maximum width and centers its text inside
            // it.
            Box(
                modifier = Modifier.fillMaxWidth(0.8f),
                contentAlignment = Alignment.Center
            ) {
                // Limiting the title to one line with an ellipsis keeps long text from wrapping
                // into a second row.
                Text(
                    text = "求职管理",
                    color = MaterialTheme.colorScheme.primary(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }

    val vipIconLambda = composableLambdaInstance(
        921683777,
        false,
        CompanyDetailComposables.VipIconContent
    )

    object VipIconContent : (String, Composer, Int) -> Unit {
        override fun invoke(imageUrl: String, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Draws the fixed VIP badge resource, padded 3dp at the start and stretched to the
            // full height the parent allows.
            Image(
                painter = painterResource(id = R.mipmap.ic_mine_vip_01),
                contentDescription = "",
                modifier = Modifier.padding(start = 3.dp).fillMaxHeight()
            )
        }
    }

    val arrowIconLambda = composableLambdaInstance(
        -1839241116,
        false,
        CompanyDetailComposables.ArrowIconContent
    )

    object ArrowIconContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Draws the right-arrow resource at a fixed 14dp square, tinted through the app
            // theme's secondary() extension.
            Icon(
                painter = painterResource(id = R.mipmap.list_icon_right_default),
                contentDescription = "",
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.secondary()
            )
        }
    }
}
