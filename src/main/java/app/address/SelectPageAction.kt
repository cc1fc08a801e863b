/*
 * Asks the message view model to load its message list, passing 1.
 */
package app.address

import app.mine.vm.MessageViewModel

class SelectPageAction(
    private val pageState: MessageViewModel,
) : Function0<Unit> {
    override fun invoke() {
        pageState.loadMessageList(1)
    }
}
