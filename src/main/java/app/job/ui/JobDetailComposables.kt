/*
 * Holds fixed composable pieces of the job detail screen: a preview entry, the back icon, the
 * title text and the call button label. Each one is a val, so every use shares the same lambda
 * instance.
 */
package app.job.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.R
import app.screens.BaseViewModel

/**
 * Capture-free composable lambdas of the job detail screen.
 */
internal object JobDetailComposables {
    /**
     * Builds the screen from x4.m0_2, made from the current local context, and a new
     * BaseViewModel.
     */
    val preview: @Composable () -> Unit = {
        JobDetailScreen(x4.m0_2(LocalContext.current), BaseViewModel())
    }

    /**
     * The icon tint is the theme color n, so it follows the active color scheme.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.tab_icon_back_black),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.n
        )
    }

    /**
     * The receiver scope is y.j_2, and the title text is fixed.
     */
    val title: @Composable y.j_2.() -> Unit = {
        Text(
            text = "职位详情",
            color = MaterialTheme.colorScheme.n,
            style = MaterialTheme.typography.h
        )
    }

    /**
     * This label is used as the content of a button row.
     */
    val callButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "拨打电话", fontSize = 16.sp)
    }

}
