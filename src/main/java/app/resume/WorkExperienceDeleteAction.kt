/*
 * Sets up a delete confirmation for a work experience. It writes the type, a prompt naming the job
 * type and the entry's id into the shared params map, then sets showDialog to true.
 */
package app.resume

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.velbetia.keeper.api.bean.user.WorkExperience

internal class WorkExperienceDeleteAction(
    private val params: SnapshotStateMap<String, String>,
    private val showDialog: MutableState<Boolean>,
) : (WorkExperience) -> Unit {
    override fun invoke(experience: WorkExperience) {
        params.put("type", "del-WorkExperience")
        params.put("content", "你确认要删除“" + experience.jobType + "”的工作经历吗？")
        params.put("id", experience.id.toString())
        showDialog.value = true
    }
}
