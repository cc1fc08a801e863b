package app.resume

import a1.w_2
import com.velbetia.keeper.api.bean.user.WorkExperience
import q0.k1_2

/**
 * Fills the shared dialog params with a delete request for this work experience, then opens the
 * confirmation dialog.
 */
internal class WorkExperienceDeleteAction(
    private val params: w_2<String, String>,
    private val showDialog: k1_2<Boolean>,
) : (WorkExperience) -> Unit {
    override fun invoke(experience: WorkExperience) {
        params.put("type", "del-WorkExperience")
        params.put("content", "你确认要删除“" + experience.jobType + "”的工作经历吗？")
        params.put("id", experience.id.toString())
        // Set last, so the dialog reads type, content and id already in place.
        showDialog.value = true
    }
}
