package app.job.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

object JobTopBarComposables {
    object JobScaffoldContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // The condition is inverted here: compose unless the flags say unchanged and the
            // composer can skip.
            if (changed and 0xb != 2 || !composer.skipping) {
                val navContext = LocalContext.current
                val navController = NavHostController(navContext)

                // Passes a fresh NavHostController built from the context, with flags 8 and
                // default mask 2.
                JobFilterViewModelHolder(navController, null, composer, 8, 2)
            } else {
                composer.skipToGroupEnd()
            }
        }

        const val defaultIndex = 0
    }

    val backIconLambda = composableLambdaInstance(
        1831695241,
        false,
        JobTopBarComposables.JobBackIconContent
    )

    object JobBackIconContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // The icon is tinted with the background colour, so it shows only on a contrasting
            // bar.
            if (changed and 0xb != 2 || !composer.skipping) {
                Icon(
                    painter = painterResource(id = R.mipmap.tab_icon_back_black),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.background
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    val titleBarLambda = composableLambdaInstance(
        1082660577,
        false,
        JobTopBarComposables.JobTopBarTitle
    )

    object JobTopBarTitle : (BoxScope, Composer, Int) -> Unit {
        override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
            if (changed and 0x51 != 16 || !composer.skipping) {
                // The title also uses the background colour, and the same contrasting bar is
                // assumed.
                Text(
                    text = "企业详情",
                    color = MaterialTheme.colorScheme.background,
                    style = MaterialTheme.typography.titleMedium
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    val emptyBarLambda = composableLambdaInstance(
        896774017,
        false,
        JobTopBarComposables.EmptyTopBarContent
    )

    /**
     * Empty actions slot that only handles skipping and draws nothing.
     */
    object EmptyTopBarContent : (RowScope, Composer, Int) -> Unit {
        override fun invoke(
            scope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
