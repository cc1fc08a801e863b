/*
 * Pairs four nullable resume sections, all null by default, with one editable form per section,
 * each defaulting to a fresh instance.
 */
package app.resume.vm

import com.velbetia.keeper.api.bean.user.JobIntention
import com.velbetia.keeper.api.bean.user.ResumeInfo
import com.velbetia.keeper.api.bean.user.SeamanCert
import com.velbetia.keeper.api.bean.user.WorkExperience

/**
 * copy() is shallow, so mutating a form's var fields in place changes every state that shares that
 * form.
 */
data class ResumeViewState(
    val resume: ResumeInfo? = null,
    val jobIntention: JobIntention? = null,
    val workExperience: List<WorkExperience>? = null,
    val seamanCert: List<SeamanCert>? = null,

    val resumeForm: ResumeForm = ResumeForm(),
    val jobIntentionForm: JobIntentionForm = JobIntentionForm(),
    val workExperienceForm: WorkExperienceForm = WorkExperienceForm(),
    val seamanCertForm: SeamanCertForm = SeamanCertForm(),
)
