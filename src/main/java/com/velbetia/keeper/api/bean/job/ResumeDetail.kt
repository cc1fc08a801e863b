/*
 * Holds one resume's job intention, seaman certificates, resume info and work experiences as a
 * single value.
 */
package com.velbetia.keeper.api.bean.job

import com.velbetia.keeper.api.bean.user.JobIntention
import com.velbetia.keeper.api.bean.user.ResumeInfo
import com.velbetia.keeper.api.bean.user.SeamanCert
import com.velbetia.keeper.api.bean.user.WorkExperience

/**
 * Every field, and every element inside either list, may be null.
 */
data class ResumeDetail(
    val jobIntention: JobIntention?,
    val seamanCertList: List<SeamanCert?>?,
    val seamanResume: ResumeInfo?,
    val workExperienceList: List<WorkExperience?>?
)
