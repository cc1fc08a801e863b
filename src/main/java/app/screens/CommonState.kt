/*
 * Immutable snapshot of the user's profile, resume, addresses, point and message counts, with one
 * resume-completeness check.
 */
package app.screens

import com.velbetia.keeper.api.bean.job.ResumeDetail
import com.velbetia.keeper.api.bean.user.ProfileInfo
import com.velbetia.keeper.api.bean.user.RecipientAddress

data class CommonState(
    val profileInfo: ProfileInfo? = null,
    val resumeInfo: ResumeDetail? = null,
    val addressList: List<RecipientAddress>? = null,
    val point: Int = 0,
    val msgCount: Int = 0,
) {
    /**
     * True only when both seamanResume and jobIntention are non-null; a null resumeInfo gives
     * false.
     */
    fun isResumeComplete(): Boolean {
        return resumeInfo?.seamanResume != null && resumeInfo.jobIntention != null
    }
}
