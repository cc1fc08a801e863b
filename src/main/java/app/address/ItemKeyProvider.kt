/*
 * Gives every address the same key, the string "item".
 */
package app.address

import com.velbetia.keeper.api.bean.user.RecipientAddress

object ItemKeyProvider : Function1<RecipientAddress, String> {
    override fun invoke(p1: RecipientAddress): String {
        return "item"
    }
}
