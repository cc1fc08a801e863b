package app.job.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

object JobTopBarComposables {
    /**
     * Composes the job filter page behind a NavHostController that is remembered and saved
     * across recompositions and configuration changes.
     */
    val JobScaffoldContent: @Composable () -> Unit = {
        val navController: NavHostController = rememberNavController()

        // Passes the remembered NavHostController.
        JobFilterPage(navController)
    }

    val backIconLambda: @Composable () -> Unit = {
        // The icon is tinted with the background colour, so it shows only on a contrasting bar.
        Icon(
            painter = painterResource(id = R.mipmap.tab_icon_back_black),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.background
        )
    }

    val titleBarLambda: @Composable BoxScope.() -> Unit = {
        // The title also uses the background colour, and the same contrasting bar is assumed.
        Text(
            text = "企业详情",
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Empty content slot that draws nothing.
     */
    val emptyBarLambda: @Composable ColumnScope.() -> Unit = {
    }
}
