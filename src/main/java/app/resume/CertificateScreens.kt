/*
 * Renders the certificate part of a resume in Compose: a card list of saved certificates, and a
 * form for adding or editing one. Both read the shared ResumeViewModel state. The list reads
 * state.value.seamanCert, while the form reads seamanCertForm and writes back by replacing
 * state.value with nested copies. Neither screen deletes, saves or navigates itself. The list
 * reports a certificate to delete or an index to edit, and the form hands picker requests, cancel
 * and confirm to its caller. Whatever fills seamanCertForm before the form appears decides whether
 * its heading reads add or modify.
 */
package app.resume

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import app.theme.defaultSize
import app.settings.PwdDivider
import app.theme.cardBackground
import app.theme.text
import app.theme.textSecondary
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.user.SeamanCert

/**
 * The default viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this
 * list and the edit form see the same state when both are called under the same owner.
 */
@Composable
fun CertificateList(
    toDelete: (SeamanCert) -> Unit,
    toEdit: (Int?) -> Unit,
    viewModel: ResumeViewModel = viewModel()
) {

    Column(
        Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 15.dp)
    ) {
        // The header counts as filled only when seamanCert is non-null and has at least one entry.
        // Tapping it sends null to toEdit, which is how the caller is told no existing card was
        // chosen.
        InputField(
            iconRes = R.mipmap.ic_resume_certificate,
            title = "我的证书",
            hint = "完善证书信息，将获得30积分，\n并尊享海帆助手专属证书到期提醒服务。",
            filled = viewModel.state.value.seamanCert.isNullOrEmpty().not(),
            click = { toEdit(null) },
        )

        // A null list draws only the header. The index is the position in seamanCert at the time
        // of drawing, so tapping edit on the third card calls toEdit(2).
        viewModel.state.value.seamanCert?.forEachIndexed { index, cert ->
            Column(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .background(
                        MaterialTheme.colorScheme.cardBackground,
                        MaterialTheme.shapes.extraSmall
                    )
                    .padding(11.dp)
            ) {
                Row {
                    // A missing certName still draws the row, with empty text, so every card keeps
                    // its name line.
                    Text(
                        text = cert.certName?:"",
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium
                    )
                }
                Spacer(Modifier.size(4.dp))
                // The number row and its 4dp spacer appear only for a non-empty certNo, so a card
                // without a number is one line shorter.
                if (cert.certNo.isNullOrEmpty().not()) {
                    Row {
                        Text(
                            text = cert.certNo ?: "", fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.textSecondary,
                            fontWeight = defaultSize
                        )
                    }
                    Spacer(Modifier.size(4.dp))

                }
                Row {
                    // weight(1f) lets the date text take all width left after the two 17dp icons,
                    // which keeps the icons at the right edge.
                    Text(text = cert.getDateDesc(), modifier = Modifier.weight(1f),
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontWeight = defaultSize
                    )
                    // Delete hands over the SeamanCert object itself, while edit (below) hands
                    // over its index, so the two callbacks identify the card in different ways.
                    Image(
                        painter = painterResource(R.mipmap.ic_resume_delete),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 14.dp)
                            .size(17.dp)
                            .clickable { toDelete(cert) }
                    )
                    Image(
                        painter = painterResource(R.mipmap.ic_resume_edit),
                        contentDescription = "",
                        modifier = Modifier
                            .size(17.dp)
                            .clickable { toEdit(index) }
                    )
                }
            }
        }
    }
}




/**
 * The same composable serves both adding and editing. Field values come from seamanCertForm, and
 * every text change replaces the whole state value so that observers recompose.
 */
@Composable
fun CertificateEditForm(
    showPicker: (String, String) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    viewModel: ResumeViewModel = viewModel()
) {
    // A form whose id is null gets the add heading. Any other id gets the modify heading, which is
    // joined to the same suffix text below.
    val title = if (viewModel.state.value.seamanCertForm.id == null) {
        "添加"
    } else {
        "修改"
    }
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        top = 14.dp,
                        bottom = 12.dp
                    ),
                text = title + "我的证书",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.text
            )

            // Only this inner column scrolls. The heading above and the divider and confirm
            // buttons after it stay fixed when the fields are long.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                WarningText(warning = "请认真填写您的证书信息，避免客服查询您的信息出错，影响您的上船机会。")

                // This list is rebuilt on every recomposition from the current form values. Each
                // update lambda changes one property through a nested copy of state and form. The
                // type field limits input to 20 characters, and its option groups are split by a
                // Separator. The two date entries get no update lambda here; their values are
                // expected to come back through showPicker.
                listOf(
                    ResumeInput(
                        title = "证书类型",
                        value = viewModel.state.value.seamanCertForm.certName,
                        hint = "请在下方选择您的证书类型名称",
                        multiRadioList = listOf(
                            PickerOption.OptionGroup(
                                options = listOf(
                                    "海员证",
                                    "服务薄"
                                )
                            ),
                            PickerOption.OptionGroup(
                                options = listOf(
                                    "适任证书",
                                    "护照"
                                )
                            ),
                            PickerOption.Separator,
                            PickerOption.OptionGroup(options = listOf("专业培训合格证书")),
                            PickerOption.OptionGroup(options = listOf("Z01基本安全")),
                            PickerOption.OptionGroup(options = listOf("Z02救生艇、阀")),
                            PickerOption.OptionGroup(options = listOf("Z04高级消防")),
                            PickerOption.OptionGroup(options = listOf("其他")),
                        ),
                        maxLength = 20,
                        isRequired = true,
                        formType = FieldType.RadioMultiLine
                    ) { viewModel.state.value = viewModel.state.value.copy(seamanCertForm = viewModel.state.value.seamanCertForm.copy(certName = it)) },
                    ResumeInput(
                        title = "证书编号",
                        value = viewModel.state.value.seamanCertForm.certNo ?: "",
                        hint = "请选输入您的证书编号",
                        maxLength = 50,
                        isRequired = false,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Ascii,
                            imeAction = ImeAction.Done
                        ),
                        formType = FieldType.InputWithFrame,
                    ) { viewModel.state.value = viewModel.state.value.copy(seamanCertForm = viewModel.state.value.seamanCertForm.copy(certNo = it)) },
                    ResumeInput(
                        title = "签发日期",
                        value = viewModel.state.value.seamanCertForm.issueDate,
                        isRequired = true,
                        hint = "请选择日期",
                        formType = FieldType.Date,
                    ),
                    ResumeInput(
                        title = "到期日期",
                        value = viewModel.state.value.seamanCertForm.dueDate,
                        hint = "请选择日期",
                        isRequired = true,
                        formType = FieldType.Date,
                    ),
                ).forEachIndexed { _, field ->
                    when (field.formType) {
                        // The certificate type row uses otherText and its trailing lambda for
                        // otherCertName, which is a separate form property stored alongside
                        // certName. It passes no onClick, so showPicker is never called for this
                        // field.
                        FieldType.RadioMultiLine -> {
                            FormInputRow(
                                value = field.value,
                                title = field.title,
                                hint = field.hint,
                                multiRadioList = field.multiRadioList,
                                formType = field.formType,
                                isRequired = field.isRequired,
                                onValueChange = { newValue ->
                                    if (newValue.length <= field.maxLength) {
                                        // A value longer than the limit is dropped, not cut. With
                                        // maxLength 20, a 21-character value leaves certName at
                                        // its previous value.
                                        field.onUpdate(newValue)
                                    }
                                },
                                otherText = viewModel.state.value.seamanCertForm.otherCertName
                            ) {
                                viewModel.state.value = viewModel.state.value.copy(
                                    seamanCertForm = viewModel.state.value.seamanCertForm.copy(
                                        otherCertName = it
                                    )
                                )
                            }
                        }

                        else -> {
                            // This branch covers the number input and both date fields. Its
                            // onClick sends the field's current value and title to showPicker, so
                            // the caller can tell which field to open a picker for from the title
                            // text.
                            FormInputRow(
                                value = field.value,
                                title = field.title,
                                singleRadioList = field.singleRadioList,
                                multiRadioList = field.multiRadioList,
                                hint = field.hint,
                                isRequired = field.isRequired,
                                onValueChange = { newValue ->
                                    if (newValue.length <= field.maxLength) {
                                        // The same length rule applies here. Fields without an
                                        // explicit maxLength rely on ResumeInput's default for this
                                        // check.
                                        field.onUpdate(newValue)
                                    }
                                },
                                formType = field.formType,
                                onClick = {
                                    showPicker(
                                        field.value, field.title
                                    )
                                }
                            )
                        }
                    }
                    // This skips the divider after the field whose title equals the due-date
                    // title, which is the last entry. Changing that title string without changing
                    // this comparison would add a divider under the last field.
                    if (field.title != "到期日期") {
                        PwdDivider()
                    }
                }
            }
        }

        // The spacer and shadowed divider mark the edge between the scrolling fields and the fixed
        // buttons below.
        Spacer(Modifier.size(10.dp))
        PwdDivider(Modifier.shadow(4.dp))

        // The cancel and confirm callbacks are passed on unchanged. Nothing in this form checks
        // required fields before onConfirm runs; isRequired only reaches FormInputRow.
        ConfirmDialog(
            onCancel = onCancel,
            onConfirm = onConfirm,
        )
    }
}
