/*
 * Shows the order list page through a two-argument function whose Composer and change flags are
 * ignored; it builds a NavController from the current LocalContext and passes it in.
 */
package app.pointorder

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class ContextContentLambda : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val context = LocalContext.current
        OrderListPage(
            navController = NavController(context)
        )
    }

    companion object {
        const
        val ZERO: Int = 0
    }
}
