/*
 * Drives the apply-and-pay page from ApplyPayViewModel's state. It passes Screen an onLaunch that
 * sends Init with the training and project. Each composition shows the training, an ad banner and
 * one of three bodies chosen by paySuccess and orderInfo: follow-on buttons, the applicant form,
 * or the order with its payment choice. Every input becomes an ApplyOnlineEvent2 given to
 * handleAction, and the page only shows the state that comes back. PayPageButton gives each body
 * the same spaced, full-width button.
 */
package app.train

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.SimpleTopAppBar
import app.screen.Banner
import app.screen.Screen
import app.screens.RouteManager
import app.screen.withTopPadding
import app.theme.buttonShape
import app.theme.pageBackground
import app.theme.primaryButtonColors
import com.velbetia.keeper.api.bean.train.TrainInfo
import training.apply.ApplyOnlineEvent2
import training.apply.ApplyPayViewModel

/**
 * apply_pay: the training and project chosen on the detail page, the applicant's form and, once
 * the form is confirmed (an order of the training exists), the order and the payment choice; once
 * the order is paid, the ways on to more trainings and to the training orders.
 */
object TrainDetailPage {
    /**
     * projectId picks the project from trainInfo.trainingProjectList; a null list, or an id with
     * no match, gives TrainSignupScreen null.
     */
    @Composable
    fun show(
        navCtrl: NavHostController,
        trainInfo: TrainInfo,
        projectId: Int,
        viewModel: ApplyPayViewModel = viewModel()
    ) {
        // The state is read once per composition. orderInfo decides both the bar title and the
        // body: null means the form, and non-null means the confirmed order.
        val state = viewModel.getState()
        val orderInfo = state.orderInfo
        // This scope lasts as long as the composition and is handed to the banner click handler
        // and to the route call.
        val scope = rememberCoroutineScope()
        Screen(
            screenName = "ApplyPayPage",
            viewModel = viewModel,
            onLaunch = { viewModel.handleAction(ApplyOnlineEvent2.Init(trainInfo, projectId)) },
            overlay = {
                SimpleTopAppBar(
                    title = if (orderInfo == null) "填写报名信息" else "立即支付",
                    onBack = { navCtrl.popBackStack() }
                )
            }
        ) {
            Column(
                modifier = Modifier
                    .withTopPadding()
                    .padding(top = 56.dp)
                    .background(MaterialTheme.colorScheme.pageBackground)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                TrainSignupScreen(trainInfo, trainInfo.trainingProjectList?.firstOrNull { it.id == projectId })
                // A null ad list gives an empty banner. autoScroll is on only with two or more
                // ads, so a single ad stays still.
                Banner(
                    data = state.trainAd ?: emptyList(),
                    onImagePath = BannerUrlLookup(viewModel),
                    aspectRatio = 3.3723652f,
                    autoScroll = (state.trainAd?.size ?: 0) > 1,
                    onPageClick = BannerClickHandler(viewModel, scope)
                )
                // paySuccess is tested before orderInfo, so once paid the follow-on buttons show
                // even when orderInfo is non-null.
                if (state.paySuccess) {
                    // Paid: 查看更多培训 opens the training tab's list, 我的培训订单 the training orders.
                    PayPageButton(viewMoreButtonContent) { RouteManager.onClickEvent(scope, "17", null, null) }
                    PayPageButton(myOrdersButtonContent, NavigateApplyDetailAction(navCtrl))
                } else if (orderInfo == null) {
                    // Dismiss checks the form and confirms it; the confirmed form is the order.
                    personalInfoForm(
                        state.name, { viewModel.handleAction(ApplyOnlineEvent2.Name(it)) },
                        state.phone, { viewModel.handleAction(ApplyOnlineEvent2.Phone(it)) },
                        state.idNumber, { viewModel.handleAction(ApplyOnlineEvent2.Id(it)) },
                        state.remark, { viewModel.handleAction(ApplyOnlineEvent2.Remark(it)) }
                    )()
                    // The checkbox sends only Agree with the new checked value; the label beside
                    // it opens the platform page instead of toggling the box.
                    Row(modifier = Modifier.padding(horizontal = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = state.isAgree, onCheckedChange = { viewModel.handleAction(ApplyOnlineEvent2.Agree(it)) })
                        Text(
                            "我已阅读并同意《培训须知》及《相关协议》",
                            modifier = Modifier.clickable(onClick = OpenPlatformWebAction(navCtrl)),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // The button is never disabled here, whatever isAgree holds.
                    PayPageButton(applyButtonContent) { viewModel.handleAction(ApplyOnlineEvent2.Dismiss) }
                } else {
                    // createTime has every T turned into a space, so yyyy-MM-ddTHH:mm:ss shows as
                    // yyyy-MM-dd HH:mm:ss.
                    TrainDetailContent(
                        { "报名信息" },
                        listOf(
                            "姓名" to orderInfo.realName,
                            "联系电话" to orderInfo.telephone,
                            "身份证号" to orderInfo.idNumber,
                            "提交时间" to orderInfo.createTime.replace("T", " ")
                        )
                    )()
                    // currentIndex reads getState() at each call, so the marked option follows
                    // payIndex after every PickPay.
                    ApplyOptionsContent(
                        onSelect = { viewModel.handleAction(ApplyOnlineEvent2.PickPay(it)) },
                        currentIndex = { viewModel.getState().payIndex }
                    )
                    // Reset creates the payment order of the confirmed form and opens the payment.
                    PayPageButton(confirmPayButtonContent) { viewModel.handleAction(ApplyOnlineEvent2.Reset) }
                }
                // The 50dp tail keeps the last button clear of the screen's bottom edge when the
                // page is scrolled to the end.
                Spacer(Modifier.height(50.dp))
            }
        }
    }

    /**
     * Each button brings its own 30dp spacer above it, so the two paid-state buttons end up 30dp
     * apart.
     */
    @Composable
    private fun PayPageButton(content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit, onClick: () -> Unit) {
        Spacer(Modifier.height(30.dp))
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 60.dp)
                .height(48.dp),
            shape = MaterialTheme.shapes.buttonShape,
            colors = primaryButtonColors(),
            content = content
        )
    }
}
