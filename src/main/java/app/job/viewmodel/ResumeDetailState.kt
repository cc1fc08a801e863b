/*
 * Pairs an optional resume detail with a student flag, false by default.
 */
package app.job.viewmodel

import com.velbetia.keeper.api.bean.job.ResumeDetail

data class ResumeDetailState (
    val detail: ResumeDetail? = null,
    val isStudent: Boolean = false
)
