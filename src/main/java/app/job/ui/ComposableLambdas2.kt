/*
 * Holds reusable composable lambdas for a top bar: a back icon and a fixed title, both drawn in
 * the theme's background colour, and an empty column slot. It also holds a callable wrapper around
 * ContextHost. As object properties, each lambda is a single shared instance rather than being
 * rebuilt on recomposition.
 */
package app.job.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.velbetia.keeper.R

object ComposableLambdas2 {
    val navigationIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.tab_icon_back_black),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.background
        )
    }
    val titleLambda: @Composable BoxScope.() -> Unit = {
        Text(
            "简历详情",
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * Has an empty body, so it can fill a required ColumnScope slot while drawing nothing.
     */
    val placeholderLambda: @Composable ColumnScope.() -> Unit = {}

    /**
     * Because of the operator invoke, ContextHostLambda() can be written like a plain composable
     * call.
     */
    object ContextHostLambda {
        /**
         * Invokes ContextHost, which takes no arguments.
         */
        @Composable operator fun invoke() = ContextHost()
    }
}
