/*
 * A callback that does nothing with the PositionInfo it receives.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.job.PositionInfo

internal val EmptyPositionCallback: (PositionInfo) -> Unit = {

}
