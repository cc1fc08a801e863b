/*
 * Renders the job-intention part of a resume as a summary card and as an edit form, both backed by
 * the shared ResumeViewModel state. The card reads the saved jobIntention, shows its job type once
 * one exists, and sends taps back to the caller. The form rebuilds a list of ResumeInput
 * descriptors from the draft jobIntentionForm on every recomposition and draws one FormInputRow
 * per entry. Typed edits copy the draft back into state, while picker rows pass their current
 * value and title to the caller's showPicker. Cancel and confirm go to the caller through
 * ConfirmDialog.
 */
package app.resume

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resume.vm.ResumeViewModel
import app.screen.throttledClickable
import app.settings.PwdDivider
import com.velbetia.keeper.R
import app.theme.AppColors

/**
 * Reads only the saved jobIntention, never the draft jobIntentionForm, so edits in the form do not
 * show here until something else stores a jobIntention. The boolean given to InputField is true
 * exactly when that saved value is non-null.
 */
@Composable
fun JobIntentionCard(
    onClick: () -> Unit,
    viewModel: ResumeViewModel = viewModel()
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InputField(
            R.mipmap.ic_resume_job, "求职意向",
            "完善的简历，怎能缺少明确的职位需求方向",
            viewModel.state.value.jobIntention != null, onClick,
        )
        // Before any intention is saved, the card holds only the header and its hint text. The row
        // with the job type appears only once jobIntention is non-null.
        if (viewModel.state.value.jobIntention != null) {
            // The row is given the same onClick as the header, so tapping the title or the saved
            // value leads to whatever the caller opens.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth().throttledClickable { onClick() },
                contentAlignment = Alignment.TopStart
            ) {
                // A saved intention whose jobType is null shows as empty text rather than hiding
                // the row, so the tappable area stays in place.
                Text(
                    viewModel.state.value.jobIntention?.jobType ?: "",
                    color = AppColors.valueColor(MaterialTheme.colorScheme),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * Edits go straight into viewModel.state.value.jobIntentionForm, so nothing is committed or
 * checked here. isRequired is only passed on to FormInputRow, and the caller's onConfirm decides
 * what to do with the draft.
 */
@Composable
fun JobIntentionForm(
    showPicker: (String, String) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    viewModel: ResumeViewModel = viewModel()
) {
    val pickerVisible = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "求职意向",
                modifier = Modifier.padding(top = 14.dp, bottom = 12.dp),
                color = AppColors.titleColor(MaterialTheme.colorScheme),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Only this inner column scrolls. The title above it and the divider and ConfirmDialog
            // below it stay outside the scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconTitle(R.mipmap.ic_resume_basic, "意向职位")
                // The list is rebuilt on every recomposition from the current form state, so each
                // ResumeInput holds a snapshot value. Edits flow back only through onUpdate, which
                // replaces the whole state with a copied form. Picker fields have no onUpdate and
                // are changed only through showPicker.
                val list = listOf(
                    ResumeInput(
                        viewModel.state.value.jobIntentionForm.jobType, "意向职位", "请选择意向职位",
                        formType = FieldType.Picker, isRequired = true,
                    ),
                    ResumeInput(
                        viewModel.state.value.jobIntentionForm.routeType ?: "",
                        "期望航线", "请选择期望航线",
                        formType = FieldType.Picker, isRequired = false
                    ),
                    ResumeInput(
                        viewModel.state.value.jobIntentionForm.shipType ?: "",
                        "期望船型", "请选择期望船型",
                        formType = FieldType.Picker, isRequired = false
                    ),
                    ResumeInput(
                        viewModel.state.value.jobIntentionForm.salary ?: "",
                        "期望薪资", "请输入期望薪资", formType = FieldType.Option, isRequired = false,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ), maxLength = 8, onUpdate = {
                            viewModel.state.value = viewModel.state.value.copy(
                                jobIntentionForm = viewModel.state.value.jobIntentionForm.copy(
                                    salary = it
                                )
                            )
                        }
                    ), ResumeInput(
                        viewModel.state.value.jobIntentionForm.tonnage ?: "",
                        "吨位要求", "请选择吨位",
                        formType = FieldType.Picker, isRequired = false
                    ),
                    ResumeInput(
                        viewModel.state.value.jobIntentionForm.boardPlace ?: "",
                        "期望上船地点", "请输入期望上船地点",
                        formType = FieldType.Input, isRequired = false, keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ), maxLength = 20, onUpdate = {
                            viewModel.state.value = viewModel.state.value.copy(
                                jobIntentionForm = viewModel.state.value.jobIntentionForm.copy(
                                    boardPlace = it
                                )
                            )
                        }
                    ),
                    ResumeInput(
                        viewModel.state.value.jobIntentionForm.otherRequirements ?: "",
                        "其他要求", "请输入其他要求",
                        formType = FieldType.Input, isRequired = false, maxLines = 5, maxLength = 200,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ), onUpdate = {
                            viewModel.state.value = viewModel.state.value.copy(
                                jobIntentionForm = viewModel.state.value.jobIntentionForm.copy(
                                    otherRequirements = it
                                )
                            )
                        }
                    )
                )
                // Each row's onClick calls showPicker with that row's current value and title, so
                // the caller must tell fields apart by title. The selectResult callback writes
                // salaryCurrency only for the salary row. onValueChange drops an over-long edit
                // instead of trimming it. For example, a ninth digit typed into the salary row
                // (maxLength 8) leaves the stored value unchanged. Likewise, a 250-character paste
                // into the other-requirements box (limit 200) is ignored.
                list.forEachIndexed { _, field ->
                    // only the salary row carries a currency suffix, picked through selectResult
                    FormInputRow(
                        field.value,
                        field.title, field.hint, options = field.options, optionItems = field.optionItems,
                        maxLines = field.maxLines, formType = field.formType,
                        isRequired = field.isRequired, keyboardOptions = field.keyboardOptions,
                        onClick = { showPicker(field.value, field.title) }, suffix =
                            if (field.title == "期望薪资") viewModel.state.value.jobIntentionForm.salaryCurrency
                            else "",
                        selectResult = {
                            if (field.title == "期望薪资")
                                viewModel.state.value =
                                    viewModel.state.value.copy(
                                        jobIntentionForm = viewModel.state.value.jobIntentionForm.copy(
                                            salaryCurrency = it
                                        )
                                    )
                            pickerVisible.value = false
                        }, onValueChange = { text ->
                            if (text.length <= field.maxLength)
                                field.onUpdate(text)
                        })
                    // Matching on the last row's title keeps a divider off the bottom of the list.
                    // Renaming that title, or the salary title used for the suffix and currency,
                    // must be repeated in these string checks, or the divider and currency
                    // handling will stop matching.
                    if (field.title != "其他要求")
                        PwdDivider()
                }
            }
        }
        // The gap and the shadowed divider set the scrolling fields apart from the fixed action
        // bar at the bottom.
        Spacer(modifier = Modifier.height(10.dp))
        PwdDivider(
            modifier = Modifier.shadow(
                4.dp
            )
        )
        // Cancel and confirm are forwarded unchanged. This composable neither saves nor resets the
        // draft itself, so a cancelled edit stays in jobIntentionForm unless the caller clears it.
        ConfirmDialog(onCancel = onCancel, onConfirm = onConfirm)
    }
}
