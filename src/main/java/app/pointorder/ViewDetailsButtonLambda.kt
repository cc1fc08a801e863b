/*
 * Supplies a row-scoped button label: the fixed text "查看详情" (view details) at 14 sp, normal
 * weight, in the theme's primary colour.
 */
package app.pointorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

internal object ViewDetailsButtonLambda : Lambda<Unit>(3),
    Function3<RowScope, Composer, Int, Unit> {
    /**
     * The row scope, composer and change flags are not read; only the theme colour is.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        Text(
            text = "查看详情",
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
