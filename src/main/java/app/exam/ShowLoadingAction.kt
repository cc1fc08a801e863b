/*
 * Refresh action that asks the view model to reload all curriculum kinds, passing true.
 */
package app.exam

import app.exam.viewmodel.SecondViewModel

internal class ShowLoadingAction(private val viewModel: SecondViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getAllCurriculumKindsEN(true)
    }

}
