/*
 * A closed set of two singleton states: idle or busy.
 */
package app.dialog

sealed class UpgradeStatus {
    /** 闲置状态 */
    object Idle : UpgradeStatus()

    /** 繁忙状态 */
    object Busy : UpgradeStatus()

}
