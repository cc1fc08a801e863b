/*
 * Gives every MsgInfo the same constant label "item", whatever its fields.
 */
package app.address

import com.velbetia.keeper.api.bean.msg.MsgInfo

internal object MsgInfoLabelMapper : Function1<MsgInfo, String> {
    override fun invoke(p1: MsgInfo): String {
        return "item"
    }
}
