/*
 * Lays out a white, full-width form row for a required field: a fixed label column with a red
 * asterisk, then the input filling the remaining width. invoke has the shape of a text field
 * decoration box: the caller passes innerTextField, and the stored value decides whether a hint is
 * drawn over it. Label, value and hint are fixed at construction, so the caller needs a new
 * instance whenever the text changes.
 */
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * 必填字段输入布局 Lambda
 */
class RequiredField(
    private val label: String,
    private val value: String,
    private val hint: String
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
        ) {
            // The label column is fixed at 110dp wide and 48dp high, so labels in stacked rows
            // line up and stay vertically centered.
            Row(
                modifier = Modifier.width(110.dp).height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = Modifier.wrapContentWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = AppColors.labelTextColor(MaterialTheme.colorScheme),
                        fontWeight = FontWeight.W600
                    )
                )
                // The asterisk is a separate red Text, so it keeps its own color and 14sp size
                // whatever the label style is.
                Text(
                    text = " *",
                    color = Color.Red,
                    fontSize = 14.sp
                )
            }
            // weight(1f) gives the input all the width left after the label column, and its
            // content aligns to the end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The field and the hint are siblings in one Box, so the hint draws on top of the
                // field at the same 48dp height.
                Box(
                    modifier = Modifier.height(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    innerTextField()
                }
                // 输入为空时显示占位提示
                if (value.isEmpty()) {
                    // The hint is aligned to the start and sized to its text. It disappears only
                    // once the caller rebuilds this object with a non-empty value.
                    Box(
                        modifier = Modifier
                            .height(48.dp)
                            .wrapContentWidth(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = hint,
                            color = AppColors.hintTextColor(MaterialTheme.colorScheme),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
