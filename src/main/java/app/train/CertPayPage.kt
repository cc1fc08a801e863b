/*
 * Builds the certificate application screen, which shows one of two layouts depending on whether
 * the view model already holds order info: an entry form with an agreement toggle, or an order
 * summary with a payment picker. Every edit, click and toggle is sent to the view model as a
 * PayInput event through dispatch, and each widget reads its value back from uiState, so the view
 * model is the single owner of page state. On launch the page sends Init with the certificate it
 * was given. When the view model emits a dismiss event, the page leaves itself and opens the
 * certificate order route. The smaller composables below only lay out cards, notices and throttled
 * buttons, and take their values and callbacks from this page.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconToggleButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.cert.CertInfo
import app.theme.buttonShape
import app.theme.hintText
import app.theme.pageBackground
import app.theme.primaryButtonColors
import app.theme.primaryText
import app.base.ViewEvent
import app.screen.Screen
import app.screen.ThrottledAction
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.dialog.SimpleTopAppBar
import app.screens.navigateToRoute
import mb.AccountFormContent
import training.apply.CertPayViewModel
import training.apply.PayInput
import training.apply.PayInput.Init

@Composable
fun CertPayPage(
    navCtrl: NavHostController,
    certInfo: CertInfo,
    viewModel: CertPayViewModel = viewModel()
) {
    val uiState = viewModel.uiState
    // Whether orderInfo is null decides both the app bar title and which of the two layouts is
    // shown. Once the view model fills it in, the form is replaced by the payment summary on the
    // next composition.
    val orderInfo = uiState.orderInfo
    // The agreement title carries a string annotation so a click on it can be detected
    val agreement = buildAnnotatedString {
        append("我已阅读并同意")
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontSize = 11.sp)) {
            // The click handler further down looks annotations up by this same tag, so the two
            // must change together. Only the bracketed title carries the annotation, so a tap on
            // the leading plain text finds nothing and does nothing.
            pushStringAnnotation(tag = "协议", annotation = "《办证服务协议》")
            append("《办证服务协议》")
        }
    }

    Screen(
        screenName = "ApplyNowPage",
        viewModel = viewModel,
        onEvent = { event ->
            when (event) {
                is ViewEvent.DismissEvent -> {
                    // The page is popped before the order route is pushed, so pressing back from
                    // the order list does not return to this finished form.
                    navCtrl.popBackStack()
                    navCtrl.navigate("mine_order_certificate")
                }
                else -> {}
            }
        },
        onLaunch = {
            viewModel.dispatch(Init(certInfo))
        },
        overlay = {
            SimpleTopAppBar(
                title = if (orderInfo == null) "填写申报信息" else "立即支付",
                onBack = { navCtrl.popBackStack() }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .withTopPadding()
                    .background(MaterialTheme.colorScheme.pageBackground)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                if (orderInfo == null) {
                    // The recipient and recipient phone callbacks are handler objects built from
                    // the view model. All other fields pass lambdas that dispatch their PayInput
                    // type directly.
                    CertInfoFields(
                        name = uiState.name,
                        onNameChange = { viewModel.dispatch(PayInput.Name(it)) },
                        phone = uiState.phone,
                        onPhoneChange = { viewModel.dispatch(PayInput.Phone(it)) },
                        idCard = uiState.idNumber,
                        onIdCardChange = { viewModel.dispatch(PayInput.IdNumber(it)) },
                        password = uiState.password,
                        onPasswordChange = { viewModel.dispatch(PayInput.Password(it)) },
                        recipient = uiState.recipientName,
                        onRecipientChange = DescriptionInputHandler(viewModel),
                        recipientPhone = uiState.recipientTel,
                        onRecipientPhoneChange = PhoneNumberInputHandler(viewModel),
                        address = uiState.recipientAddr,
                        onAddressChange = { viewModel.dispatch(PayInput.RecipientAddr(it)) },
                        remark = uiState.remark,
                        onRemarkChange = { viewModel.dispatch(PayInput.Remark(it)) }
                    )
                    // Submit is dispatched without checking uiState.isAgree here, so any
                    // requirement to accept the agreement is left to the view model.
                    SubmitButton(onClick = { viewModel.dispatch(PayInput.Idle) })
                    Row(
                        modifier = Modifier
                            .padding(0.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Toggling only dispatches the new value. The icon tint is read back from
                        // uiState.isAgree, so the view model state is what the user sees.
                        IconToggleButton(
                            checked = uiState.isAgree,
                            onCheckedChange = { viewModel.dispatch(PayInput.Agree(it)) },
                            modifier = Modifier
                                .size(21.dp)
                                .padding(end = 5.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = null,
                                tint = if (uiState.isAgree) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.hintText
                                }
                            )
                        }
                        ClickableText(
                            text = agreement,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.hintText,
                                fontSize = 12.sp
                            ),
                            onClick = { offset ->
                                agreement.getStringAnnotations(tag = "协议", start = offset, end = offset)
                                    .firstOrNull()
                                    ?.let { navCtrl.navigateToRoute("comm_web", listOf("url" to "https://platform.example/h5/plain/bzfwxy")) }
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(50.dp))
                } else {
                    // Missing values become empty strings, so each row still shows its label. A
                    // timestamp with a T between date and time is shown with a space instead. The
                    // fee is divided by 100 as a Float, so 12345 shows as "123.45元" and 100 shows
                    // as "1.0元". A null certInfo or fee shows "0.0元".
                    val orderFields = listOf(
                        "订单编号" to (uiState.orderNo ?: ""),
                        "下单时间" to (orderInfo.createTime?.replace("T", " ") ?: ""),
                        "总金额" to "${(uiState.certInfo?.finalFee ?: 0) / 100.0f}元"
                    )

                    OrderInfoSection(
                        certInfo = { certInfo },
                        items = orderFields,
                        payType = { uiState.payIndex },
                        onPayTypeChange = { viewModel.dispatch(PayInput.PickPay(it)) }
                    )

                    // In the payment layout the button dispatches PayInput.Confirm.
                    SecondaryButton(onClick = { viewModel.dispatch(PayInput.Confirm) })
                }
            }
        }
    )
}

@Composable
fun CertInfoFields(
    name: String,
    onNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    idCard: String,
    onIdCardChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    recipient: String,
    onRecipientChange: (String) -> Unit,
    recipientPhone: String,
    onRecipientPhoneChange: (String) -> Unit,
    address: String,
    onAddressChange: (String) -> Unit,
    remark: String,
    onRemarkChange: (String) -> Unit
) {
    // These paddings and the corner radius are shared by all three cards. The remark card
    // overrides the vertical padding with zero.
    val horizontalPadding = 16.dp
    val verticalPadding = 5.dp
    val cornerRadius = 10.dp
    // coloredShadow takes the radius as a plain number, so cornerRadius.value passes 10f rather
    // than a Dp.
    coloredShadow(
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .fillMaxWidth(),
        cornerRadius = cornerRadius.value
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The arguments are positional, so their order must match the parameter order of
            // AccountFormContent. Swapping two String values would compile but send text to the
            // wrong field.
            AccountFormContent(name, onNameChange, phone, onPhoneChange, idCard, onIdCardChange, password, onPasswordChange)
        }
    }
    PrivacyNotice()
    coloredShadow(
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        cornerRadius = cornerRadius.value
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            ReceiverFormContent(recipient, onRecipientChange, recipientPhone, onRecipientPhoneChange, address, onAddressChange)
        }
    }
    DeliveryNotice()
    coloredShadow(
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .fillMaxWidth(),
        cornerRadius = cornerRadius.value
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            RemarkField(remark, onRemarkChange)
        }
    }
}

@Composable
fun OrderInfoSection(
    certInfo: () -> CertInfo,
    items: List<Pair<String, String>>,
    payType: () -> Int,
    onPayTypeChange: (Int) -> Unit
) {
    val cornerRadius = 10.dp
    coloredShadow(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .fillMaxWidth(),
        cornerRadius = cornerRadius.value
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Each pair is drawn as one line: the label, a space, then the value.
            items.forEach { item ->
                Text(text = "${item.first} ${item.second}")
            }
        }
    }
    coloredShadow(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .fillMaxWidth(),
        cornerRadius = cornerRadius.value
    ) {
        Column {
            // The list position becomes the payment index stored in the view model. Reordering
            // paymentOptions changes which method an existing index means.
            paymentOptions.forEachIndexed { index, (titleRes, iconRes) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onPayTypeChange(index) }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(iconRes), contentDescription = null)
                    Text(text = stringResource(titleRes))
                    RadioButton(selected = payType() == index, onClick = { onPayTypeChange(index) })
                }
            }
        }
    }
}

@Composable
fun PrivacyNotice() {
    Text(
        text = "*示例助手不会泄露您的账号，密码信息。此信息仅用于示例助手为您进行证书申办使用。若未在海事局一网通办平台进行注册，请填写【海事局综合服务平台】登录密码。",
        modifier = Modifier.padding(16.dp),
        style = TextStyle(
            color = MaterialTheme.colorScheme.hintText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    )
}

@Composable
fun DeliveryNotice() {
    Text(
        text = "*证书办理完成后，我们将用顺丰快递到付的形式，将证书寄往此地。订单提交后，如需修改，可联系专属客服处理。",
        modifier = Modifier.padding(16.dp),
        style = TextStyle(
            color = MaterialTheme.colorScheme.hintText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    )
}

@Composable
fun SubmitButton(onClick: () -> Unit) {
    // The spacer is emitted before the button into the caller's column, which sets the gap above
    // the button.
    Spacer(modifier = Modifier.height(40.dp))
    // Guards against repeated clicks in quick succession
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // The wrapper is rebuilt when the onClick instance changes. The last-click time is remembered
    // separately, so it survives that rebuild and throttling carries over.
    val throttledClick = remember(onClick) { ThrottledAction(lastClickTime, onClick) }
    Button(
        onClick = throttledClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 60.dp)
            .height(48.dp),
        shape = MaterialTheme.shapes.buttonShape,
        colors = primaryButtonColors()
    ) {
        Text(text = "立即支付")
    }
}

@Composable
fun SecondaryButton(onClick: () -> Unit) {
    Spacer(modifier = Modifier.height(40.dp))
    // Guards against repeated clicks in quick succession
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // The same throttling pattern as SubmitButton, with its own last-click state, so the two
    // buttons do not throttle each other.
    val throttledClick = remember(onClick) { ThrottledAction(lastClickTime, onClick) }
    Button(
        onClick = throttledClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 60.dp)
            .height(48.dp),
        shape = MaterialTheme.shapes.buttonShape,
        colors = primaryButtonColors()
    ) {
        Text(text = "修改")
    }
    // The trailing spacer leaves room below the last button at the end of the scrolling column.
    Spacer(modifier = Modifier.height(50.dp))
}

@Composable
fun labelTextStyle(): TextStyle {
    return TextStyle(
        color = MaterialTheme.colorScheme.primaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )
}

/**
 * Each entry pairs a title string resource with an icon resource. OrderInfoSection uses the
 * entry's position as the payment index.
 */
val paymentOptions = listOf(
    R.string.app_mine_pay_zfb to R.mipmap.icon_zfb,
    R.string.app_mine_pay_wchat to R.mipmap.icon_wxzf
)
