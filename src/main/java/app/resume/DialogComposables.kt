/*
 * Stateless Compose building blocks that hold no state of their own: whether the picker is open,
 * whether a field counts as filled, and every click action all come from the caller as parameters
 * and callbacks. Colors are read from MaterialTheme's color scheme, partly through app theme
 * extension properties such as titleText and hintText, so they follow whatever theme wraps the
 * caller. IconTitle and InputField both draw a 17dp icon, then an 8dp gap, then a weighted title,
 * so their titles line up when stacked. Nothing here needs calls in any particular order.
 */
package app.resume

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.dividerColor
import app.theme.hintText
import app.theme.menuText
import app.theme.titleText
import app.theme.warningBackground
import app.screen.throttledClickable
import com.velbetia.keeper.R

/**
 * 取消与确认按钮并排的一行。
 *
 * @param onCancel 取消回调
 * @param onConfirm 确认回调
 */
@Composable
fun ConfirmDialog(onCancel: () -> Unit, onConfirm: () -> Unit) {
    // The bar has a fixed 60dp height. The 16dp horizontal padding is applied after the
    // background, so the bar color reaches the edges while the buttons are inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(color = MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons take weight 1f, so they split the remaining width equally: on a 360dp row,
        // 360 - 32 padding - 16 spacer = 312dp, or 156dp each. The outlined look comes from the
        // white container, the primary circle-shaped border and the primary label color.
        Button(
            onClick = onCancel,
            modifier = Modifier
                .weight(1f, fill = true)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape
                ),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = MaterialTheme.colorScheme.primary
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(
                text = stringResource(id = R.string.cancle),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
        }
        // This is a fixed gap between the two buttons; it is taken out before the weights share
        // out the width.
        Spacer(Modifier.size(16.dp))
        // This is the filled counterpart of the cancel button: a primary container with onPrimary
        // text that triggers onConfirm.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .weight(1f, fill = true)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape
                ),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(
                text = stringResource(id = R.string.confirm),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * 带图标和标题的一行。
 *
 * @param iconRes 图标资源 ID
 * @param title 标题文字
 */
@Composable
fun IconTitle(@DrawableRes iconRes: Int, title: String) {
    // This header row uses the same icon size and gap as InputField's top row, but with 15dp/12dp
    // padding and a medium-weight title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(17.dp)
        )
        Spacer(Modifier.size(8.dp))
        // Weight 1f gives the title the rest of the row's width, so long titles wrap inside the
        // row.
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = true),
            color = MaterialTheme.colorScheme.titleText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * 选择下拉菜单。
 *
 * @param expanded 是否展开
 * @param onClick 选项点击回调；菜单关闭时以空字符串调用
 */
@Composable
fun SelectionDropdown(expanded: Boolean = false, onClick: (String) -> Unit) {
    // The Box anchors the menu; DropdownMenu positions itself relative to its parent, so where the
    // caller places SelectionDropdown decides where the menu opens.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
        // The open state comes only from expanded; picking an item or dismissing just calls
        // onClick, so the caller must pass expanded = false to close the menu.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onClick("") },
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .width(70.dp)
        ) {
            // The options are fixed in code and their order is the display order; a selection
            // passes the option text itself to onClick.
            val options = listOf(
                "美元",
                "元"
            )
            // The index is used only to decide whether a divider follows the item.
            for ((i, option) in options.withIndex()) {
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    },
                    onClick = {
                        onClick(option)
                    },
                    modifier = Modifier.width(70.dp),
                    leadingIcon = null,
                    trailingIcon = null,
                    colors = MenuDefaults.itemColors(
                        textColor = MaterialTheme.colorScheme.menuText
                    ),
                    contentPadding = PaddingValues(horizontal = 8.dp)
                )
                // Dividers go only between items: with two options there is one divider after the
                // first item and none after the last.
                if (i < options.size - 1) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.dividerColor
                    )
                }
            }
        }
    }
}

/**
 * 输入框字段组件，带图标、标题、编辑图标和提示文字。
 *
 * @param iconRes 图标资源 ID
 * @param title 标题文字
 * @param hint 提示文字
 * @param filled 为 true 时不显示提示文字
 * @param click 编辑点击回调
 */
@Composable
fun InputField(
    @DrawableRes iconRes: Int,
    title: String,
    hint: String,
    filled: Boolean = false,
    click: () -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        // The top row holds the icon, then the title taking the remaining width, then the edit
        // icon, which the title's weight pushes to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.size(17.dp)
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = true),
                color = MaterialTheme.colorScheme.titleText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            // Only this edit icon responds to taps, via throttledClickable; the title and hint are
            // not clickable.
            Image(
                painter = painterResource(id = R.mipmap.ic_resume_edit),
                contentDescription = "",
                modifier = Modifier
                    .size(17.dp)
                    .throttledClickable { click() }
            )
        }
        // When filled is true, both the 12dp spacer and the hint are omitted, so the field shrinks
        // to its top row.
        if (!filled) {
            Spacer(Modifier.size(12.dp))
            Text(
                text = hint,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.hintText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * 警告文本组件。
 *
 * @param warning 警告文字内容
 */
@Composable
fun WarningText(warning: String) {
    // This is a full-width banner whose height follows the text; the 16dp/11dp padding sits inside
    // the warning background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = MaterialTheme.colorScheme.warningBackground)
            .padding(horizontal = 16.dp, vertical = 11.dp),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // The warning text uses the primary color on warningBackground and wraps over as many
        // lines as it needs.
        Text(
            text = warning,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
