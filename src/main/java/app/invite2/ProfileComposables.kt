/*
 * Provides four lazy-list item bodies for invite record lists: two column-header rows and two
 * entries that render only EmptyRecordView. Both header rows use the same padding, a fixed 24dp
 * height and SpaceAround spacing so the labels spread evenly across the width. They differ only in
 * whether the registration-time column appears.
 */
package app.invite2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

val topBarComposable: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.padding(top = 12.dp, bottom = 2.dp).fillMaxWidth().height(24.dp), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically) {
        // With three labels, SpaceAround gives each label an equal share of the width, with
        // half-size gaps at the outer edges.
        listOf("好友昵称", "注册时间", "获得积分").forEach {
            Text(text = it, color = AppColors.textColor(MaterialTheme.colorScheme), fontSize = 14.5.sp, fontWeight = FontWeight.W600)
        }
    }
}

/**
 * Shows EmptyRecordView in place of any record row.
 */
val listItemComposable: @Composable LazyItemScope.() -> Unit = { EmptyRecordView() }

val stickyHeaderComposable: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.padding(top = 12.dp, bottom = 2.dp).fillMaxWidth().height(24.dp), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.CenterVertically) {
        // This two-column variant leaves out the registration time, so its labels line up
        // differently from the three-column header.
        listOf("好友昵称", "获得积分").forEach {
            Text(text = it, color = AppColors.textColor(MaterialTheme.colorScheme), fontSize = 14.5.sp, fontWeight = FontWeight.W600)
        }
    }
}

val statsHeaderComposable: @Composable LazyItemScope.() -> Unit = { EmptyRecordView() }
