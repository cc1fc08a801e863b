/*
 * Routes a back action: while state.isPayPage is true it dispatches VipAction.Dismiss, otherwise
 * it calls m on mainNavController.
 */
package app.address

import androidx.compose.runtime.Composable
import app.mine.vm.VipAction
import app.mine.vm.VipViewModel
import app.mine.vm.VipViewState
import x4.m0_2

@Composable
private fun HandleBack(
    state: VipViewState,
    onEvent: VipViewModel,
    mainNavController: m0_2,
    title : String
){
    BackMainHandler(backHandler = {
        if(state.isPayPage) onEvent.dispatch(VipAction.Dismiss)
        else mainNavController.m()
    }, title, false)
}
