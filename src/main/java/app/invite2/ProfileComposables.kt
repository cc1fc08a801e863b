package app.invite2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Three column titles; the row below needs the same count per item.
 */
val topBarComposable: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.padding(top = 12.dp, bottom = 2.dp).fillMaxWidth().height(24.dp), horizontalArrangement = y.d_2.h, verticalAlignment = c1.b_2.a_2.k) {
        // Labels come out in array order, left to right.
        m7.b_2.Y(arrayOf("好友昵称", "注册时间", "获得积分")).forEach {
            o0.e4_2.b(text = it, color = AppColors.textColor(o0.c0_2.a_5.current), fontSize = q1.c_2.z(14.5), fontWeight = k2.q_2.f)
        }
    }
}

/**
 * Every list item draws the empty-record view.
 */
val listItemComposable: @Composable LazyItemScope.() -> Unit = { EmptyRecordView() }

/**
 * The two-column variant drops the registration-time column.
 */
val stickyHeaderComposable: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.padding(top = 12.dp, bottom = 2.dp).fillMaxWidth().height(24.dp), horizontalArrangement = y.d_2.h, verticalAlignment = c1.b_2.a_2.k) {
        m7.b_2.Y(arrayOf("好友昵称", "获得积分")).forEach {
            o0.e4_2.b(text = it, color = AppColors.textColor(o0.c0_2.a_5.current), fontSize = q1.c_2.z(14.5), fontWeight = k2.q_2.f)
        }
    }
}

/**
 * Also draws only the empty-record view.
 */
val statsHeaderComposable: @Composable LazyItemScope.() -> Unit = { EmptyRecordView() }
