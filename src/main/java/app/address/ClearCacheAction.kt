/*
 * Zero-argument callback that calls reload on its ScreenViewModel each time it runs.
 */
package app.address

import app.screens.ScreenViewModel

class ClearCacheAction(
    private val repository: ScreenViewModel
) : () -> Unit {
    override fun invoke() {
        repository.reload()
    }
}
