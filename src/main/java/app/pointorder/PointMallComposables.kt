/*
 * Wraps each content object above in a composable lambda instance with its own fixed key and
 * tracking turned off.
 */
package app.pointorder

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable单例对象
 *
 * 这个对象包含了所有需要重用的Composable函数引用，避免重复创建
 */
object PointMallComposables {

    val backIcon =
        composableLambdaInstance(
            1890308829, false, BackIconLambda
        )

    val orderAppBar =
        composableLambdaInstance(
            908299397, false, OrderAppBarLambda
        )

    val spacerItem10 =
        composableLambdaInstance(
            531446220, false, ItemSpacer10Lambda
        )

    /**
     * The 15 dp properties wrap lambdas with other suffixes: spacerItem15 wraps
     * ItemSpacer15bLambda, spacerItem15b wraps ItemSpacer15cLambda, spacerItem15c wraps
     * ItemSpacer15Lambda; all three give the same 15 dp gap.
     */
    val spacerItem15 =
        composableLambdaInstance(
            -1310200637, false, ItemSpacer15bLambda
        )

    val spacerItem10b =
        composableLambdaInstance(
            400753525, false, ItemSpacer10bLambda
        )
    val spacerItem15b =
        composableLambdaInstance(
            104649900, false, ItemSpacer15cLambda
        )


    val spacerItem10c =
        composableLambdaInstance(
            859056789, false, ItemSpacer10cLambda
        )
    val spacerItem15c =
        composableLambdaInstance(
            1000157004, false, ItemSpacer15Lambda
        )

    val viewDetailsButton =
        composableLambdaInstance(
            -1960005525, false, ViewDetailsButtonLambda
        )

}
