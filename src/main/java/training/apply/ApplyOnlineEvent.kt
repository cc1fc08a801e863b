/*
 * A sealed event hierarchy whose only case, Init, carries a SchoolInfo.
 */
package training.apply

import com.velbetia.keeper.api.bean.train.SchoolInfo

sealed class ApplyOnlineEvent{
    data class Init (val info: SchoolInfo): ApplyOnlineEvent()
}
