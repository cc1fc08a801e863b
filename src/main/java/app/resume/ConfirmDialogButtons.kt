/*
 * Holds two composable label blocks for a dialog's buttons, "取消" for the first and "确定" for the
 * second, each drawn by e4_2.b at size 17 in the colour AppColors.colorOf maps from
 * c0_2.a_5.current.
 */
package app.resume

import androidx.compose.runtime.Composable
import app.theme.AppColors
import o0.c0_2
import o0.e4_2
import q1.c_2
import y.t1_2

internal object ConfirmDialogButtons {
    val firstButtonContent: @Composable t1_2.() -> Unit = {
        e4_2.b(
            "取消",
            color = AppColors.colorOf(c0_2.a_5.current),
            fontSize = c_2.B(17)
        )
    }
    val secondButtonContent: @Composable t1_2.() -> Unit = {
        e4_2.b(
            "确定",
            color = AppColors.colorOf(c0_2.a_5.current),
            fontSize = c_2.B(17)
        )
    }
}
