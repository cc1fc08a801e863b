/*
 * Draws the login form from the view model's UI state and turns every edit, tap and toggle into a
 * dispatch through small lambda wrappers, so the state read at the top decides all that shows.
 * loginType picks the field set, the title and the switch label: 0 is SMS-code login, any other
 * value is password login. Each input row pairs a BasicTextField with LoginFormContent, which
 * shares the row's show-password flag and text callback. Screen delivers the view events, and a
 * RefreshEvent is what ends the page through onLoginSuccess.
 */
package app.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.base.ViewEvent
import app.screen.Screen
import app.screen.throttledClickable
import app.theme.buttonShape
import app.theme.primaryButtonColors

/**
 * The login page: SMS code login (mobile, graphic code, SMS code, invite code) or password login,
 * the agreement with its policy links, and one-click login while the sign-in SDK supports it.
 * onLoginSuccess runs once a login has stored the auth info and the profile (RefreshEvent).
 */
@Composable
fun LoginPage(
    navCtrl: NavHostController,
    onLoginSuccess: () -> Unit,
    viewModel: LoginViewModel = viewModel(),
) {
    // Read on every recomposition; every branch below depends on loginType, isAgree,
    // supportOnePass or the field texts held in it.
    val state = viewModel.getUiState()
    // Click timestamps, 0 at first and remembered across recompositions, handed to the login
    // button's handler and to the one-click button's handler respectively; separate states keep
    // the two buttons from sharing one.
    val lastLoginClick = remember { mutableLongStateOf(0L) }
    val lastOneClick = remember { mutableLongStateOf(0L) }

    // onLaunch builds the same login lambda the image-code row gets and calls it at once, hence
    // the trailing invocation.
    Screen(
        "LoginPage",
        viewModel,
        onEvent = { if (it is ViewEvent.RefreshEvent) onLoginSuccess() },
        onLaunch = { LaunchLoginCoroutineLambda(viewModel)() },
    ) {
        // Scrollable so the whole form, down to the switch link, stays reachable when it is taller
        // than the screen.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            LoginComposables.exitPageContent()
            Spacer(Modifier.height(30.dp))
            Text(
                text = if (state.loginType == 0) "验证码登录" else "密码登录",
                modifier = Modifier.padding(horizontal = 30.dp),
                fontSize = 24.sp,
                color = MaterialTheme.colorScheme.onBackground,
            )
            Spacer(Modifier.height(30.dp))

            // The mobile row shows in both modes; only the rows after it depend on loginType.
            LoginInput(state.mobile, DispatchMobileChangedLambda(viewModel), "请输入手机号", KeyboardOptions(keyboardType = KeyboardType.Phone))
            if (state.loginType == 0) {
                // The image-code row is the only one with showCode set; it also gets the code
                // image from state and the login lambda as onLogin.
                LoginInput(
                    state.imageCode, DispatchImageCodeChangedLambda(viewModel), "请输入图形验证码", KeyboardOptions(keyboardType = KeyboardType.Ascii),
                    showCode = true, showImageCode = state.graphicCodeImage, onLogin = LaunchLoginCoroutineLambda(viewModel),
                )
                // The SMS row uses the showAgreement pair to carry the countdown text and onSms
                // for its send action; LoginFormContent decides how they are drawn.
                LoginInput(
                    state.smsCode, DispatchSmsCodeChangedLambda(viewModel), "请输入短信验证码", KeyboardOptions(keyboardType = KeyboardType.Number),
                    showAgreement = true, showAgreementVal = state.countDownText, onSms = DispatchObjectEventLambda(viewModel),
                )
                LoginInput(state.inviteCode, DispatchInviteCodeChangedLambda(viewModel), "请输入邀请码（选填）", KeyboardOptions(keyboardType = KeyboardType.Ascii))
            } else {
                // Password mode needs only this row; the Password keyboard type also turns on
                // masking and the show flag in LoginInput.
                LoginInput(state.password, DispatchPasswordChangedLambda(viewModel), "请输入密码", KeyboardOptions(keyboardType = KeyboardType.Password))
            }

            Spacer(Modifier.height(20.dp))
            // 同意协议，协议名可点击
            Row(modifier = Modifier.padding(horizontal = 30.dp), verticalAlignment = Alignment.CenterVertically) {
                // Dispatches the negation of the isAgree read at composition, so each tap flips
                // the box.
                val onAgree = DispatchBooleanEventLambda(viewModel)
                Box(Modifier.throttledClickable { onAgree(!state.isAgree) }) { AgreementCheckboxContent(state) }
                Spacer(Modifier.width(5.dp))
                val policy = buildAnnotatedString {
                    append("我已阅读并同意")
                    // Tag and item are the same string, so the click handler can match on either;
                    // each link's range covers only the bracketed name appended inside it.
                    pushStringAnnotation("use_policy", "use_policy")
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append("《用户协议》") }
                    // pop closes the range; without it the privacy link's annotation would nest
                    // inside the user-policy one.
                    pop()
                    pushStringAnnotation("privacy_policy", "privacy_policy")
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append("《隐私政策》") }
                    pop()
                }
                // ClickableText reports the tapped character offset; PolicyDialogLambda also gets
                // the annotated string, so it can look up which annotation, if any, covers that
                // offset.
                ClickableText(
                    text = policy,
                    style = TextStyle(fontSize = 12.sp, color = Color(0xFF999999)),
                    onClick = PolicyDialogLambda(policy, navCtrl),
                )
            }

            Spacer(Modifier.height(30.dp))
            Button(
                onClick = ThrottledPrimaryAction(lastLoginClick, viewModel),
                modifier = Modifier.padding(horizontal = 30.dp).fillMaxWidth().height(44.dp),
                shape = MaterialTheme.shapes.buttonShape,
                colors = primaryButtonColors(),
                content = LoginComposables.loginButtonContent,
            )
            // The one-click button only exists while state.supportOnePass is true, and its click
            // time is tracked in lastOneClick.
            if (state.supportOnePass) {
                Spacer(Modifier.height(15.dp))
                Button(
                    onClick = ThrottledSecondaryAction(lastOneClick, viewModel),
                    modifier = Modifier.padding(horizontal = 30.dp).fillMaxWidth().height(44.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = primaryButtonColors(),
                    content = LoginComposables.oneClickLoginButtonContent,
                )
            }

            Spacer(Modifier.height(20.dp))
            // 切换登录方式
            Box(
                Modifier
                    .padding(horizontal = 30.dp)
                    .throttledClickable(if (state.loginType == 0) DispatchEventOneLambda(viewModel) else DispatchEventZeroLambda(viewModel))
            ) {
                // TitleTextComposable returns a composable that is called in place; its label
                // names the mode a tap switches to.
                TitleTextComposable(if (state.loginType == 0) "密码登录" else "验证码登录")()
            }
        }
    }
}

/**
 * One input row: the text field, then its trailing controls (LoginFormContent), then a divider.
 */
@Composable
private fun LoginInput(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    showAgreement: Boolean = false,
    showAgreementVal: String = "",
    showCode: Boolean = false,
    showImageCode: String? = null,
    onSms: () -> Unit = NoOpAction,
    onLogin: () -> Unit = EmptyAction,
) {
    // Scope and keyboard controller belong to this row and go only to its focus listener.
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Per-row show-password flag, false at first so password text is masked; LoginFormContent
    // receives the state object itself, so a change made there re-masks or unmasks this field.
    val showVal: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Both password keyboard types count; for any other type showVal has no effect on the field.
    val isPassword = keyboardOptions.keyboardType == KeyboardType.Password ||
        keyboardOptions.keyboardType == KeyboardType.NumberPassword
    // The end padding is half the start padding, which keeps the trailing controls close to the
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(start = 30.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field whatever width the trailing box leaves.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .onFocusChanged(FocusChangeListener(keyboardOptions, scope, keyboardController)),
            singleLine = true,
            keyboardOptions = keyboardOptions,
            visualTransformation = if (isPassword && !showVal.value) PasswordVisualTransformation() else VisualTransformation.None,
            textStyle = TextStyle(fontSize = 15.sp, color = MaterialTheme.colorScheme.onBackground),
            decorationBox = { inner ->
                Box {
                    // The placeholder is composed before inner(), so the field draws over it, and
                    // it disappears with the first character.
                    if (value.isEmpty()) Text(placeholder, fontSize = 15.sp, color = Color(0xFF999999))
                    inner()
                }
            },
        )
        // IntrinsicSize.Max sizes the trailing box to its content's widest width, so the text
        // field shrinks instead of the controls being clipped.
        Box(Modifier.width(IntrinsicSize.Max)) {
            // Gets the same value and onValueChange as the field, so anything it writes goes
            // through the same dispatch as typing.
            LoginFormContent(
                keyboardOptions, showVal, value, onValueChange,
                showAgreement, showAgreementVal, showCode, showImageCode, onSms, onLogin,
            )
        }
    }
    // Every row ends with its own divider, indented like the row.
    HorizontalDivider(Modifier.padding(horizontal = 30.dp))
}
