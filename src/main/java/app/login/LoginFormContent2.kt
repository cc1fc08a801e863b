/*
 * A composable wrapper that passes all twelve of its parameters, by name and unchanged, to
 * FormContent2, and adds no state or logic of its own.
 */
package app.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h0.x0_2

@Composable
fun LoginFormContent2(
    modifier: Modifier,
    mobile: String,
    graphicCodeImage: String,
    graphicCodeBitmap: x0_2,
    isAgree: Boolean,
    imageCode: String,
    supportOnePass: Boolean,
    isLoading: Boolean,
    countDownText: String,
    onLoginClick: () -> Unit,
    onSendSmsClick: () -> Unit,
    onMobileChanged: (String) -> Unit,
) {
    // Callbacks pass through untouched, so any input limits must come from the lambdas the caller
    // supplies.
    FormContent2(
        modifier = modifier,
        mobile = mobile,
        graphicCodeImage = graphicCodeImage,
        graphicCodeBitmap = graphicCodeBitmap,
        isAgree = isAgree,
        imageCode = imageCode,
        supportOnePass = supportOnePass,
        isLoading = isLoading,
        countDownText = countDownText,
        onLoginClick = onLoginClick,
        onSendSmsClick = onSendSmsClick,
        onMobileChanged = onMobileChanged

    )
}
