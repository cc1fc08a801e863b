/*
 * Draws the 16dp agreement checkbox icon purely from LoginViewState.isAgree and handles no clicks
 * itself.
 */
package app.login

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.velbetia.keeper.R

// 同意协议的勾选图标，勾选时使用主色
@Composable
fun AgreementCheckboxContent(state: LoginViewState) {
    val painter = painterResource(
        if (state.isAgree) R.mipmap.ic_check_active else R.mipmap.ic_check_nor
    )
    // Both the image and the tint follow isAgree; the unchecked icon uses AppColors.inactiveColor
    // for the current color scheme.
    Icon(
        painter = painter,
        contentDescription = "",
        modifier = Modifier.size(16.dp),
        tint = if (state.isAgree) MaterialTheme.colorScheme.primary else AppColors.inactiveColor(
            MaterialTheme.colorScheme
        )
    )
}
