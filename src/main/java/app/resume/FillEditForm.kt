/*
 * Prepares a section's edit sheet. It converts the loaded resume data in the view model's state
 * into the editable form object for viewType and writes that state back. It then records the
 * section in viewState and opens the sheet. Nullable numbers become strings, and most null texts
 * become empty strings, so the text fields receive plain text.
 */
package app.resume

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.resume.vm.JobIntentionForm
import app.resume.vm.ResumeForm
import app.resume.vm.ResumeViewModel
import app.resume.vm.SeamanCertForm
import app.resume.vm.WorkExperienceForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fills the form of viewType from the loaded record (the entry at id for the two lists; a null id
 * gives a blank form for a new entry), selects that form and opens the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun fillEditForm(
    viewModel: ResumeViewModel,
    scope: CoroutineScope,
    viewState: MutableState<ResumeSectionType?>,
    pageState: ModalBottomSheetState,
    viewType: ResumeSectionType,
    id: Int?,
) {
    // This is a single snapshot, and every branch copies from it, so only the chosen section's
    // form field changes.
    val state = viewModel.getState()
    viewModel.state.value = when (viewType) {
        // With no resume loaded, a blank ResumeForm is used, so the sheet opens empty for creating
        // one.
        ResumeSectionType.Basic -> state.copy(resumeForm = state.resume?.let {
            ResumeForm(
                id = it.id, birthday = it.birthday.orEmpty(), bodyWeight = it.bodyWeight?.toString().orEmpty(),
                certJob = it.certJob.orEmpty(), certLevel = it.certLevel.orEmpty(), certRoute = it.certRoute.orEmpty(),
                domicileCity = it.domicileCity, domicileCounty = it.domicileCounty, domicileProvince = it.domicileProvince,
                educationalLevel = it.educationalLevel, englishLevel = it.englishLevel, graduationSchool = it.graduationSchool,
                idCardNo = it.idCardNo.orEmpty(), name = it.name.orEmpty(), nativePlace = it.nativePlace.orEmpty(),
                resumeHead = it.resumeHead.orEmpty(), sex = it.sex.orEmpty(), phoneNumber = it.phoneNumber.orEmpty(),
                specialCert = it.specialCert, stature = it.stature?.toString().orEmpty(),
            )
        } ?: ResumeForm())
        // Job intention is a single record, so id is ignored here, just as in the Basic branch.
        ResumeSectionType.Job -> state.copy(jobIntentionForm = state.jobIntention?.let {
            // A missing salaryCurrency becomes "元", and salary stays nullable instead of being
            // emptied.
            JobIntentionForm(
                id = it.id, jobType = it.jobType.orEmpty(), boardPlace = it.boardPlace,
                otherRequirements = it.otherRequirements, routeType = it.routeType, salary = it.salary?.toString(),
                salaryCurrency = it.salaryCurrency ?: "元", shipType = it.shipType, tonnage = it.tonnage,
            )
        } ?: JobIntentionForm())
        // id is a position in the list for getOrNull, not a record id; id 2 picks the third work
        // experience. A null id, a missing list or an index out of range all yield a blank
        // WorkExperienceForm.
        ResumeSectionType.Work -> state.copy(workExperienceForm = id?.let { state.workExperience?.getOrNull(it) }?.let {
            WorkExperienceForm(
                id = it.id, startDate = it.startDate.orEmpty(), endDate = it.endDate.orEmpty(), jobType = it.jobType.orEmpty(),
                companyName = it.companyName, shipName = it.shipName, shipType = it.shipType, mainPower = it.mainPower,
                shipTonnage = it.shipTonnage,
            )
        } ?: WorkExperienceForm())
        // Same index lookup as the Work branch, but over seamanCert.
        ResumeSectionType.Certificate -> state.copy(seamanCertForm = id?.let { state.seamanCert?.getOrNull(it) }?.let {
            // A certificate with no name is given "海员证" as its name.
            SeamanCertForm(
                id = it.id, certName = it.certName ?: "海员证", dueDate = it.dueDate.orEmpty(),
                issueDate = it.issueDate.orEmpty(), certNo = it.certNo,
            )
        } ?: SeamanCertForm())
        // None leaves the state untouched, yet the lines below still set viewState and open the
        // sheet.
        ResumeSectionType.None -> state
    }
    // viewState is set before show() is launched, so the sheet opens already showing the form
    // filled above.
    viewState.value = viewType
    // show() suspends while it animates, so it must run inside a coroutine.
    scope.launch { pageState.show() }
}
