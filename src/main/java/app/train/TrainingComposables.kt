/*
 * Builds four y0.a_2 values, each from a fixed key and one button content lambda.
 */
package app.train

object TrainingComposables {
    /**
     * The init block runs before the property initializers below, so DefaultFlagsHolder loads
     * first.
     */
    init {
        // 触发 DefaultFlagsHolder 的初始化
        DefaultFlagsHolder.defaultFlags
    }

    val viewMoreButton = y0.a_2(-1578704778, ViewMoreButtonContent.content, false)
    val myOrdersButton = y0.a_2(1954415007, MyOrdersButtonContent.content, false)
    val appMineOtherButton = y0.a_2(-217252351, AppMineOtherButtonContent.content, false)
    val confirmPayButton = y0.a_2(-1210805253, ConfirmPayButtonContent.content, false)
}
