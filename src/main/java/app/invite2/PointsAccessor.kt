/*
 * Returns the points value from the view model's current state on each call.
 */
package app.invite2

import app.invite.RecordsViewModel

class PointsAccessor(val viewModel: RecordsViewModel) : Function0<Any?> {
    override fun invoke(): Any? {
        return viewModel.getState().points
    }
}
