/*
 * Builds the résumé's work-experience section as two composables that share one ResumeViewModel.
 * The list reads the saved entries from the view model's state and hands add, edit and delete
 * requests to its callers; add passes a null index, edit passes the entry's position and delete
 * passes the entry itself. The edit form reads the draft held in the state's workExperienceForm
 * and writes typed text straight back into it by copying the state. Picker-type fields are not
 * written here; they send their value and title to showPicker so the caller can open the matching
 * picker.
 */
package app.resume

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resume.vm.ResumeViewModel
import app.settings.PwdDivider
import app.theme.cardBackground
import app.theme.textPrimary
import app.theme.textSecondary
import app.theme.BodyWeight
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.user.WorkExperience

/**
 * Renders a header row followed by one card per saved entry, reading the entries from
 * viewModel.state.value on every composition.
 */
@Composable
fun WorkExperienceList(
    toDelete: (WorkExperience) -> Unit,
    toEdit: (index: Int?) -> Unit,
    viewModel: ResumeViewModel = viewModel()
) {
    Column(
        Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 15.dp)
    ) {
        // True when the list is non-null and holds at least one entry; it is passed to InputField
        // as its fourth argument.
        val notEmpty = !viewModel.state.value.workExperience.isNullOrEmpty()
        // The header's callback passes null to toEdit, which the caller receives as a request for
        // a new entry rather than an edit of an existing one.
        InputField(
            R.mipmap.ic_resume_work, "工作经历",
            "添加我的海上工作经历，否则将默认为学生简历",
            notEmpty, { toEdit(null) })

        // A null list skips the loop, so only the header shows; the index given to each card is
        // its position in this list.
        viewModel.state.value.workExperience?.forEachIndexed { index, entity ->
            Column(
                Modifier
                    .padding(top = 11.dp)
                    .background(MaterialTheme.colorScheme.cardBackground, MaterialTheme.shapes.extraSmall)
                    .padding(11.dp)
            ) {
                // The job type keeps its natural width, and weight(1f) on the company name gives
                // that name the rest of the row after its 11dp start padding.
                Row {
                    Text(
                        entity.jobType ?: "",
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        entity.companyName ?: "",
                        Modifier
                            .padding(start = 11.dp)
                            .weight(1f),
                        fontWeight = BodyWeight,
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.textSecondary
                    )
                }
                // Both 4dp spacers are always emitted. When an entry has no ship description its
                // row is skipped and the spacers sit together, leaving an 8dp gap between the
                // title row and the date row.
                Spacer(Modifier.size(4.dp))
                if (entity.getShipDesc().isNotEmpty()) {
                    Row {
                        Text(
                            entity.getShipDesc(),
                            fontWeight = BodyWeight,
                            fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.textSecondary
                        )
                    }
                }
                Spacer(Modifier.size(4.dp))
                Row {
                    // weight(1f) lets the date text take all free width, which pushes the delete
                    // and edit icons to the row's end.
                    Text(
                        entity.getDateDesc(),
                        Modifier.weight(1f),
                        fontWeight = BodyWeight,
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.textSecondary
                    )
                    // Delete passes the entry object rather than its index, so the caller must
                    // find that entry in its own list.
                    Image(
                        painterResource(id = R.mipmap.ic_resume_delete),
                        contentDescription = "", modifier = Modifier
                            .padding(end = 14.dp)
                            .size(17.dp)
                            .clickable { toDelete(entity) }
                    )
                    // Edit passes the position from forEachIndexed, so it only matches the entry
                    // the caller expects while the list is unchanged.
                    Image(
                        painterResource(id = R.mipmap.ic_resume_edit),
                        contentDescription = "", modifier = Modifier
                            .size(17.dp)
                            .clickable { toEdit(index) }
                    )
                }

            }
        }
    }
}

/**
 * Shows the add/edit dialog body: a title, a scrollable list of fields bound to
 * workExperienceForm, and a confirm bar at the bottom.
 */
@Composable
fun WorkExperienceEditForm(
    showPicker: (value: String, title: String) -> Unit,
    onCancel: () -> Unit, onConfirm: () -> Unit,
    viewModel: ResumeViewModel = viewModel()
) {

    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null form id means the draft has not been saved yet, so the heading reads as
            // adding; any id switches it to editing.
            Text(
                if (viewModel.state.value.workExperienceForm.id == null) "添加工作经历"
                else "修改工作经历",
                color = MaterialTheme.colorScheme.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 14.dp, bottom = 12.dp)
            )
            // Only the fields scroll; the title above and the divider and buttons below stay in
            // place.
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                WarningText(
                    "请根据服务薄内容进行填写。如填写有困难，可联系专属客服。"
                )
                // Fields typed as Input carry an onUpdate that copies the whole state with one
                // form field replaced. Each lambda reads viewModel.state.value when it runs, not
                // when it was built, so edits made to other fields since the last composition are
                // kept. Picker fields have no onUpdate and change only through the caller after
                // showPicker.
                val inputList = listOf(
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.startDate,
                        title = "上船任职日期",
                        hint = "请选择上船任职日期",
                        formType = FieldType.Picker,
                        isRequired = true
                    ),
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.endDate,
                        title = "解职离船日期",
                        hint = "请选择解职离船日期",
                        formType = FieldType.Picker,
                        isRequired = true
                    ),
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.jobType,
                        title = "职务",
                        hint = "请选择职务",
                        formType = FieldType.Picker,
                        isRequired = true
                    ),
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.companyName
                            ?: "",
                        title = "服务公司",
                        hint = "请输入服务公司",
                        formType = FieldType.Input,
                        isRequired = false,
                        maxLength = 100,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        onUpdate = {
                            viewModel.state.value = viewModel.state.value.copy(
                                workExperienceForm = viewModel.state.value.workExperienceForm.copy(companyName = it)
                            )
                        }
                    ),
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.shipName ?: "",
                        title = "船名",
                        hint = "请输入船名",
                        formType = FieldType.Input,
                        isRequired = false,
                        maxLength = 100,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        onUpdate = {
                            viewModel.state.value = viewModel.state.value.copy(
                                workExperienceForm = viewModel.state.value.workExperienceForm.copy(shipName = it)
                            )
                        }
                    ),
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.shipTonnage
                            ?: "",
                        title = "船舶吨位",
                        hint = "请选择船舶吨位",
                        formType = FieldType.Picker,
                        isRequired = false
                    ),
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.mainPower
                            ?: "",
                        title = "主机功率（kw）",
                        hint = "请输入主机功率（kw）",
                        formType = FieldType.Input,
                        isRequired = false,
                        maxLength = 20,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        onUpdate = {
                            viewModel.state.value = viewModel.state.value.copy(
                                workExperienceForm = viewModel.state.value.workExperienceForm.copy(mainPower = it)
                            )
                        }
                    ),
                    ResumeInput(
                        value = viewModel.state.value.workExperienceForm.shipType
                            ?: "",
                        title = "船舶种类",
                        hint = "请选择船舶种类",
                        formType = FieldType.Picker,
                        isRequired = false
                    )
                )
                // Every row gets the same onClick, which forwards that row's current value and
                // title; the caller can use the title to tell which field was tapped.
                inputList.forEachIndexed { _, item ->
                    FormInputRow(
                        item.value, item.title, item.hint,
                        prefix = item.prefix,
                        suffix = item.suffix,
                        formType = item.formType,
                        isRequired = item.isRequired,
                        onClick = { showPicker(item.value, item.title) },
                        onValueChange = {
                            // Input beyond the field's length limit is ignored
                            if (it.length <= item.maxLength) {
                                // For example, the main-power field has maxLength 20. A 21st
                                // character gives a length of 21, so onUpdate is skipped and the
                                // state keeps the old 20-character value.
                                item.onUpdate(it)
                            }
                        }
                    )
                    // Rows are matched by title to find the last field, so no divider is drawn
                    // under it; changing that title or reordering the list would move or add
                    // dividers.
                    if (item.title != "船舶种类")
                        PwdDivider()
                }
            }
        }
        // A 10dp gap and a shadowed divider separate the scrolling fields from the buttons.
        Box(modifier = Modifier.size(10.dp))
        PwdDivider(Modifier.shadow(4.dp))
        // Cancel and confirm go straight to the caller; this form neither checks required fields
        // nor saves the draft itself.
        ConfirmDialog(onCancel, onConfirm)
    }

}
