package app.resume

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flow.PermissionRequester
import app.resume.vm.ResumeViewModel
import app.screen.throttledClickable
import app.util.AppLogger
import androidx.compose.material3.HorizontalDivider
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import shader.textPrimary
import shader.textSecondary

@Composable
fun ResumeEditForm(
    picker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>? = null,
    permission: PermissionRequester? = null,
    showPicker: (String, String) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    state: ResumeViewModel = viewModel()
) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // Weight 1f lets the form take the height left after the buttons at the bottom, so the
        // buttons stay visible while the inner column scrolls.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "个人信息",
                modifier = Modifier.padding(top = 14.dp, bottom = 12.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Only this inner column scrolls; the title above stays fixed.
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().verticalScroll(rememberScrollState())
            ) {
                IconTitle(R.mipmap.ic_resume_basic, "编辑头像")
                Row(
                    modifier = Modifier.padding(start = 15.dp).fillMaxWidth().height(60.5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.width(110.dp).height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "简历头像",
                            modifier = Modifier.wrapContentWidth(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = MaterialTheme.colorScheme.textPrimary,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        // The red asterisk marks the avatar as required. It is only visual,
                        // nothing here checks it.
                        Text(
                            text = " *",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = Color.Red,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                    Text(
                        text = "请上传真实照片",
                        modifier = Modifier.weight(1f, fill = true),
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontSize = 14.sp
                    )
                    // The placeholder image is shown while loading and the error image when avatar
                    // is empty or fails to load, so an unset avatar still shows the default
                    // drawing.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(state.state.form.avatar)
                            .placeholder(R.mipmap.ic_resume_edit_avatar)
                            .error(R.mipmap.ic_resume_edit_avatar)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(50.dp).clip(CircleShape).clickable {
                            // Pick an image once permission is granted, otherwise ask for it first
                            if (permission?.isGranted() == true) {
                                // The ImageOnly request limits the system photo picker to images.
                                // The chosen Uri is delivered to the launcher's own callback,
                                // which is registered by the caller.
                                picker?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                            } else {
                                permission?.request()
                            }
                        },
                        contentScale = ContentScale.Crop
                    )
                    Image(
                        painter = painterResource(R.mipmap.ic_input_right_arrow),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 5.dp, end = 15.5.dp).size(17.dp)
                    )
                }
                HorizontalDivider(Modifier.height(8.dp))
                IconTitle(R.mipmap.ic_resume_basic, "基本信息")
                // The rows below read a snapshot of the form taken during composition. Each
                // onUpdate copies state.state again when it runs, so an edit never writes back an
                // older snapshot.
                val info = state.state.form

                // The lists are rebuilt on every recomposition, so each row always shows the
                // current form values.
                val inputs = listOf(
                    ResumeInput(
                        info.name, "姓名", "请输入姓名", maxLength = 20, formType = FieldType.Input, isRequired = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                        onUpdate = { state.mutableState.value = state.state.copy(form = state.state.form.copy(name = it)) }
                    ),
                    ResumeInput(
                        info.sex, "性别", "", singleRadioList = listOf("男", "女"), maxLength = 1,
                        formType = FieldType.RadioSingleLine, isRequired = true,
                        onUpdate = { state.mutableState.value = state.state.copy(form = state.state.form.copy(sex = it)) }
                    ),
                    ResumeInput(info.birthday, "出生年月", "请选择出生年月", maxLength = 10, formType = FieldType.Picker, isRequired = true),
                    ResumeInput(
                        info.idCardNo, "身份证号", "请输入身份证号", maxLength = 18, formType = FieldType.Input, isRequired = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Done),
                        onUpdate = { state.mutableState.value = state.state.copy(form = state.state.form.copy(idCardNo = it)) }
                    ),
                    ResumeInput(
                        info.nativePlace, "籍贯", "请输入籍贯", maxLength = 50, formType = FieldType.Input, isRequired = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                        onUpdate = { state.mutableState.value = state.state.copy(form = state.state.form.copy(nativePlace = it)) }
                    ),
                    ResumeInput(info.domicile, "现居住地", "请选择现居住地", maxLength = 50, formType = FieldType.Picker, isRequired = true),
                    ResumeInput(info.educationalLevel ?: "", "学历", "请选择学历", isRequired = false, formType = FieldType.Picker),
                    ResumeInput(
                        info.graduationSchool ?: "", "毕业学校", "请输入毕业学校", isRequired = false, formType = FieldType.Input,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                        onUpdate = { state.mutableState.value = state.state.copy(form = state.state.form.copy(graduationSchool = it)) }
                    ),
                    ResumeInput(info.englishLevel ?: "", "英语水平", "请选择英语水平", isRequired = false, formType = FieldType.Picker),
                    ResumeInput(
                        info.phoneNumber, "手机号码", "请输入手机号码", maxLength = 11, formType = FieldType.Input, isRequired = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                        onUpdate = { state.mutableState.value = state.state.copy(form = state.state.form.copy(phoneNumber = it)) }
                    )
                )
                inputs.forEach { input ->
                    FormInputRow(
                        value = input.value,
                        onValueChange = {
                            if (it.length <= input.maxLength) input.onUpdate(it)
                        },
                        hint = input.hint,
                        title = input.title,
                        singleRadioList = input.singleRadioList,
                        keyboardOptions = input.keyboardOptions,
                        formType = input.formType,
                        onClick = {
                            showPicker(input.value, input.title)
                        },
                        isRequired = input.isRequired
                    )
                    // The divider is skipped after the last row of the section, matched by title.
                    // Reordering the list or renaming this title puts a divider back under the
                    // last row.
                    if (input.title != "手机号码")
                        HorizontalDivider()
                }
                HorizontalDivider(Modifier.height(8.dp))
                IconTitle(R.mipmap.ic_resume_certificate, "持证情况")

                val certificates = listOf(
                    ResumeInput(info.certificatePosition, "证书职位", "请选择证书职位", isRequired = false, formType = FieldType.Picker),
                    ResumeInput(info.certificateLevel, "证书等级", "请选择证书等级", isRequired = false, formType = FieldType.Picker),
                    ResumeInput(info.certificateArea, "证书航区", "请选择证书航区", isRequired = false, formType = FieldType.Picker),
                    ResumeInput(info.specialCertificate ?: "", "特殊证书", "请选择特殊证书", isRequired = false, formType = FieldType.Picker)
                )
                certificates.forEach { input ->
                    FormInputRow(
                        value = input.value,
                        onValueChange = {
                            if (it.length <= input.maxLength) input.onUpdate(it)
                        },
                        hint = input.hint,
                        title = input.title,
                        singleRadioList = input.singleRadioList,
                        keyboardOptions = input.keyboardOptions,
                        formType = input.formType,
                        onClick = {
                            showPicker(input.value, input.title)
                        },
                        isRequired = input.isRequired
                    )
                    // As with the basic list, the last certificate row is found by its title, so
                    // it has to stay in step with the last entry above.
                    if (input.title != "特殊证书")
                        HorizontalDivider()
                }
                HorizontalDivider(Modifier.height(8.dp))
                IconTitle(R.mipmap.ic_resume_label_1, "个人信息")

                val bodyInputs = listOf(
                    ResumeInput(info.height, "身高（厘米）", "请选择身高", isRequired = true, formType = FieldType.Picker),
                    ResumeInput(info.weight, "体重（公斤）", "请选择体重", isRequired = true, formType = FieldType.Picker)
                )
                bodyInputs.forEach { input ->
                    FormInputRow(
                        value = input.value,
                        onValueChange = {
                            AppLogger.d("onValueChange", "onValueChange: $it")
                        },
                        hint = input.hint,
                        title = input.title,
                        singleRadioList = input.singleRadioList,
                        keyboardOptions = input.keyboardOptions,
                        formType = input.formType,
                        onClick = {
                            showPicker(input.value, input.title)
                        },
                        isRequired = input.isRequired
                    )
                    // The weight row must stay last for its divider to be left out.
                    if (input.title != "体重（公斤）")
                        HorizontalDivider()
                }
            }
        }
        // The gap and shadowed divider separate the scrolling form from the fixed Cancel and
        // Confirm buttons.
        Box(Modifier.size(10.dp))
        HorizontalDivider(Modifier.shadow(4.dp))
        CancelConfirmButtons(onCancel, onConfirm)
    }
}

@Composable
fun BasicInfoSection(
    click: () -> Unit,
    state: ResumeViewModel = viewModel()
) {
    val resume = state.state.resume
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 15.dp)
    ) {
        // The fourth argument tells the header whether a resume exists, so it can switch between
        // its create and edit looks.
        InputField(
            R.mipmap.ic_resume_basic,
            "基本信息",
            "创建简历，完善基本信息，将获赠20积分",
            resume != null,
            click
        )
        // The summary appears only once a resume exists. A null basicDesc is shown as empty text
        // but still keeps the tap area.
        if (resume != null) {
            // The throttled click stops rapid taps from firing click several times.
            Box(modifier = Modifier.padding(top = 12.dp).fillMaxWidth().throttledClickable { click() }) {
                Text(
                    text = resume.basicDesc ?: "",
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
