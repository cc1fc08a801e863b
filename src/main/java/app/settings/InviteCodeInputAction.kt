/*
 * Copies typed text into the view model's code, but ignores any input longer than 8 characters.
 */
package app.settings

import app.setting.logout.InviteCodeViewModel

class InviteCodeInputAction(
    private val viewModel: InviteCodeViewModel
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        if (input.length <= 8) {
            viewModel.code.value = input
        }
    }
}
