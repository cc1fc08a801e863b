package app.support

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils

/** Status bar height: the home top bar sits below it, over the banner. */
val BannerTopInset: Dp
    get() = ConvertUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()).dp
