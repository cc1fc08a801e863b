package app.job.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.job.viewmodel.JobDetailViewModel
import coil.compose.rememberAsyncImagePainter
import com.velbetia.keeper.R
import ext.noRippleClickable
import permission.PermissionRequester
import app.theme.inputBorder
import app.theme.primaryButtonColors
import app.theme.secondaryText
import androidx.compose.material3.HorizontalDivider

/**
 * Renders either the submitted confirmation or the editable report form, both driven by
 * viewModel.reportForm; the picker launcher and permission flag come from the caller so the
 * permission request and picker result are owned outside this composable.
 */
@Composable
fun ReportFormScreen(viewModel: JobDetailViewModel, navController: NavController, imagePicker: PermissionRequester, pickImageLauncher: ActivityResultLauncher<Array<String>>, permissionGranted:MutableState<Boolean>) {

    val reportState = viewModel.reportForm

    // Once success is set the form is never drawn, so the user cannot edit or resubmit from here;
    // the only way out is the back button below.
    if (reportState.success) {
        // ✅ 提交成功页面
        Column(modifier = Modifier.padding(horizontal = 11.dp, vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.mipmap.ic_report_success),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 40.dp)
                    .size(width = 150.dp, height = 110.dp)
            )

            Text(
                text = "提交举报成功",
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.padding(vertical = 15.dp)
            )

            Text(
                text = "感谢您的反馈与理解",
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.secondaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light
                ),
                modifier = Modifier.padding(bottom = 15.dp)
            )

            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .height(45.dp),
                colors = primaryButtonColors(),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "返回职位列表")
            }
        }
        // Early return keeps the form Column from being composed under the success view.
        return
    }

    // ✅ 表单页面
    Column(
        modifier = Modifier
            .padding(horizontal = 11.dp, vertical = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // 图标
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.mipmap.ic_post_report),
                contentDescription = "",
                modifier = Modifier
                    .width(17.dp)
                    .padding(end = 4.dp)
            )

            Text(
                text = "请选择举报原因",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // 举报原因选项
        viewModel.reasons.forEachIndexed { index, reason ->
            val label = reason.second // 取出显示文字
            // A selectedIndex that matches no position, such as -1, leaves every option
            // unselected.
            val isSelected = reportState.selectedIndex == index

            ReportReasonOption(
                Modifier.noRippleClickable {
                    // Writes the selection straight to the view model; the highlight follows from
                    // reportState.selectedIndex on the next recomposition.
                    viewModel.selectedIndex = index
                },
                isSelected,
                label
            )
        }

        HorizontalDivider()

        Text(
            text = "补充说明",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier.padding(vertical = 10.dp)
        )

        // Input passes through updateRemark, so any length limit such as the 80 characters stated
        // in the hint is applied there and not by this field.
        BasicTextField(
            value = reportState.remark,
            onValueChange = { viewModel.updateRemark(it) },
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.inputBorder, RectangleShape)
                .fillMaxWidth()
                .height(160.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.padding(10.dp)) {
                    // The hint shows only while the remark is empty and sits in the same Box as
                    // the text field, so it disappears on the first character typed.
                    if (viewModel.reportForm.remark.isEmpty()) {
                        Text(
                            text = "请输入举报说明，帮助我们更准确的处理该举报，最多80字",
                            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.secondaryText)
                        )
                    }
                    innerTextField()
                }
            }
        )

        HorizontalDivider()

        Text(
            text = "图片证明（最多3张）",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier.padding(vertical = 10.dp)
        )

        // 添加图片框
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Shared edge length in dp for the add button and every preview, so the thumbnails
            // line up with it in one row.
            val w = 60
            // 第一个框：选择图片
            Image(painterResource(id = R.mipmap.ic_add), "", Modifier.size(w.dp)
                .weight(1f, fill = false)
                .noRippleClickable {
                    // Permission checking and launching are handed to the requester; selected
                    // images reach reportState.imageUrls through pickImageLauncher, not through
                    // this click.
                    imagePicker.launchMultiplePhotoPicker(
                        permissionGranted, pickImageLauncher
                    )
                }
            )

            // 图片预览区（地址非空时显示）
            reportState.imageUrls.forEachIndexed { index, url ->
                if (url.isNotEmpty()) {
                    // Empty strings in imageUrls are skipped, but index still counts them, so a
                    // removal click passes the position in the full list.
                    Image(
                        painter = rememberAsyncImagePainter(model = url),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(w.dp)
                            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(5.dp))
                            .clip(RoundedCornerShape(5.dp))
                            .weight(1f, fill = false)
                            .noRippleClickable { viewModel.onClickRemoveImage(index) },
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // A width spacer inside a Column adds no vertical gap here.
        Spacer(modifier = Modifier.width(10.dp))

        HorizontalDivider()

        Text(
            text = "点击提交即表示您将对举报的真实性负责，虚假举报需承担法律责任。如有必要，工作人员可能会向您致电沟通取证。",
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.secondaryText,
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier.padding(vertical = 10.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Validation and submission happen in onClickReport; this screen only reacts when
        // reportState.success turns true.
        Button(
            onClick = { viewModel.onClickReport() },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            colors = primaryButtonColors(),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(text = "提交举报")
        }
    }
}
