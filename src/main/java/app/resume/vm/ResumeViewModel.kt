/*
 * Holds the resume page's state as one Compose state value and fills it by starting four loaders
 * when the view model is created. The page's picker sheet sets `picker` to the field it is
 * editing. Each `onConfirm` overload then turns the picked input into text and writes it into that
 * field. Every write replaces the whole `ResumeViewState` with a copy instead of changing it in
 * place.
 */
package app.resume.vm

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.resume.PickerState
import com.velbetia.keeper.db.entity.Area
import com.velbetia.keeper.db.entity.City
import com.velbetia.keeper.db.entity.Provicence

class ResumeViewModel : BaseViewModel() {

    /**
     * The only holder of page state. Loaders, upload and save lambdas and the pickers all assign a
     * new copied value here, so anything observing it sees each change.
     */
    internal val state = mutableStateOf(ResumeViewState())
    fun getState() = state.value

    /**
     * Starts the resume, job intention, work experience and seaman certificate loads through the
     * base class's `launch` as soon as the view model exists.
     */
    init {
        launch { LoadMyResume(this)() }
        launch(LoadJobIntention(this))
        launch { LoadWorkExperience(this)() }
        launch { LoadSeamanCert(this)() }
    }

    /** The picker the page's picker sheet (ModalSheetContent) shows; onConfirm writes its field. */
    internal val picker = mutableStateOf(PickerState.Education)

    /** A picked option (the index is not needed) goes into the field of the open picker. */
    fun onConfirm(index: Int, value: String) = onConfirm(value)

    /** The date wheels' parts are joined as "yyyy-MM-dd". */
    fun onConfirm(year: String, month: String, day: String) = onConfirm("$year-$month-$day")

    /**
     * Region pickers bypass `picker`: province and city are always written, and the county becomes
     * null when no area was chosen.
     */
    fun onConfirm(province: Provicence, city: City, area: Area?) {
        val s = getState()
        state.value = s.copy(resumeForm = s.resumeForm.copy(domicileProvince = province.displayName(),
            domicileCity = city.displayName(), domicileCounty = area?.displayName()))
    }

    fun onConfirm(value: String) {
        // The state and all four forms are read once, so whichever branch runs copies from the
        // same snapshot and keeps the other forms as they were.
        val s = getState()
        val resume = s.resumeForm
        val job = s.jobIntentionForm
        val work = s.workExperienceForm
        val cert = s.seamanCertForm
        // The picker decides which single field of which form receives `value`. For example, with
        // `picker` at `ExpectShip` and value "A", only `jobIntentionForm.shipType` changes.
        // Because the `when` result is assigned, it must cover every `PickerState`, so a new entry
        // needs a branch here.
        state.value = when (picker.value) {
            PickerState.Education -> s.copy(resumeForm = resume.copy(educationalLevel = value))
            PickerState.EnglishLevel -> s.copy(resumeForm = resume.copy(englishLevel = value))
            PickerState.Birthday -> s.copy(resumeForm = resume.copy(birthday = value))
            // Domicile returns the state unchanged, because its three fields are written only by
            // the province/city/area overload.
            PickerState.Domicile -> s
            PickerState.CertificatePost -> s.copy(resumeForm = resume.copy(certJob = value))
            PickerState.CertificateLevel -> s.copy(resumeForm = resume.copy(certLevel = value))
            PickerState.CertificateArea -> s.copy(resumeForm = resume.copy(certRoute = value))
            PickerState.CertificateOther -> s.copy(resumeForm = resume.copy(specialCert = value))
            PickerState.Height -> s.copy(resumeForm = resume.copy(stature = value))
            PickerState.Weight -> s.copy(resumeForm = resume.copy(bodyWeight = value))
            PickerState.ExpectJob -> s.copy(jobIntentionForm = job.copy(jobType = value))
            PickerState.ExpectLine -> s.copy(jobIntentionForm = job.copy(routeType = value))
            PickerState.ExpectShip -> s.copy(jobIntentionForm = job.copy(shipType = value))
            PickerState.ExpectTonnage -> s.copy(jobIntentionForm = job.copy(tonnage = value))
            PickerState.IssueDate -> s.copy(seamanCertForm = cert.copy(issueDate = value))
            PickerState.DueDate -> s.copy(seamanCertForm = cert.copy(dueDate = value))
            PickerState.WorkJob -> s.copy(workExperienceForm = work.copy(jobType = value))
            PickerState.ShipTonnage -> s.copy(workExperienceForm = work.copy(shipTonnage = value))
            PickerState.ShipType -> s.copy(workExperienceForm = work.copy(shipType = value))
            PickerState.EndDate -> s.copy(workExperienceForm = work.copy(endDate = value))
            PickerState.StartDate -> s.copy(workExperienceForm = work.copy(startDate = value))
        }
    }
}
