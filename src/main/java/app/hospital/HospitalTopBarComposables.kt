package app.hospital

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.velbetia.keeper.R

import y.j_2

val topBarNavIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.mipmap.tab_icon_back_black),
        contentDescription = "",
        tint = MaterialTheme.colors.n,
    )
}

val topBarTitle: @Composable j_2.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(0.8f),
        contentAlignment = Alignment.Center,
    ) {
        // A single line with an ellipsis keeps the title from wrapping inside the bar.
        Text(
            text = "船员体检",
            color = MaterialTheme.colors.n,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h,
        )
    }
}
