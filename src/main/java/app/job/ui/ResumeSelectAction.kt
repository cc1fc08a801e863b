/*
 * Click callback that hands the captured ResumeInfo to the selection handler.
 */
package app.job.ui

import com.velbetia.keeper.api.bean.user.ResumeInfo

class ResumeSelectAction(
    private val onSelect: (ResumeInfo) -> Unit, private val info: ResumeInfo
) : () -> Unit {
    override fun invoke() {
        onSelect(info)
    }
}
