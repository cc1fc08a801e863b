/*
 * Closed set of user actions: two carry an index, one carries a checked state, and Refresh and
 * Dismiss carry nothing.
 */
package app.mine.vm

sealed class VipAction {

    object Refresh : VipAction()

    data class PickPay(val index: Int) : VipAction()

    data class PickVip(val index: Int) : VipAction()

    object Dismiss : VipAction()

    data class UpdateAgreementState(val isChecked: Boolean) : VipAction()

}
