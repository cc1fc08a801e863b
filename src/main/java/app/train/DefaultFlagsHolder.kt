/*
 * Holds a zero constant and a content lambda that calls TrainInfoItem with fixed sample TrainInfo
 * values.
 */
package app.train

import com.velbetia.keeper.api.bean.train.TrainInfo

object DefaultFlagsHolder {
    /**
     * TrainingComposables reads this in its init block, which makes this object load first.
     */
    val defaultFlags = 0

    // 用示例培训信息渲染培训条目
    val content: Function2<q0.j_2, Int, Unit> = { composer, changed ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            // The trailing 456 and 8 are passed through as given.
            TrainInfoItem(
                x4.m0_2(composer.u(androidx.compose.ui.platform.b_2.b_5)),
                TrainInfo(
                    0, "1", 1, "", "1", 100000, "1", 100, 1,
                    "2022年12月底机工晋升三管培训（甲类）",
                    10, "1", "2022-12-30", "1", 1, "示范培训中心", "1", 1, "1",
                    20, "1", "1", "", 1, false, 100000, 10000,
                    2000000, 200000
                ),
                0,
                null,
                composer,
                456,
                8
            )
        }
    }
}
