/*
 * A single shared function object that returns the given SchoolInfo unchanged.
 */
package app.train

import com.velbetia.keeper.api.bean.train.SchoolInfo

object SchoolInfoIdentity : (SchoolInfo) -> SchoolInfo {
    override fun invoke(info: SchoolInfo): SchoolInfo {
        return info
    }
}
