/*
 * Maps a MsgInfo to the string form of its id.
 */
package app.address

import com.velbetia.keeper.api.bean.msg.MsgInfo

object MsgIdMapper : Function1<MsgInfo, String> {
    override fun invoke(info: MsgInfo): String {
        return info.id.toString()
    }
}
