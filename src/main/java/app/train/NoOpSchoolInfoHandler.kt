/*
 * A SchoolInfo callback that ignores its argument and does nothing.
 */
package app.train

import com.velbetia.keeper.api.bean.train.SchoolInfo

val NoOpSchoolInfoHandler: (SchoolInfo) -> Unit = {}
