/*
 * Shows the user's training applications. OrdersScreen wraps the page in Screen with a top-bar
 * overlay that pops the back stack, and passes the view model's state to TrainListBody.
 * TrainInfoItemContent draws the entry at a given index of a MyTrainInfo list as a shadowed card
 * of text rows.
 */
package app.train

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.theme.pageBackground
import app.theme.secondaryText
import com.velbetia.keeper.api.bean.train.MyTrainInfo
import training.apply.MyApplyViewModel

/**
 * 我的培训: the trainings the user applied for, with their orders.
 */
@Composable
fun OrdersScreen(
    navCtrl: NavHostController,
    viewModel: MyApplyViewModel = viewModel(),
) {
    Screen(
        "MyApplyPage",
        viewModel,
        overlay = {
            SimpleTopAppBar(
                title = "我的培训",
                onBack = { navCtrl.popBackStack() }
            )
        },
    ) {
        // The extra 56dp after withTopPadding moves the content below the top bar that the overlay
        // draws over it.
        Column(
            Modifier
                .withTopPadding()
                .padding(top = 56.dp)
                .background(MaterialTheme.colorScheme.pageBackground)
        ) {
            TrainListBody(viewModel.state)
        }
    }
}

/**
 * One application: the training, its school and dates, the applicant and the order.
 */
@Composable
fun TrainInfoItemContent(items: List<MyTrainInfo>, index: Int) {
    // index must lie within items; any other index throws IndexOutOfBoundsException.
    val info = items[index]
    coloredShadow(modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp), cornerRadius = 10f) {
        Column(Modifier.fillMaxWidth().padding(15.dp)) {
            Text(info.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Each date keeps only the text before its first T, so yyyy-MM-ddTHH:mm:ss shows as
            // yyyy-MM-dd. A date with no T shows whole, and a null sName shows as nothing.
            Text(
                "${info.sName.orEmpty()}  ${info.startDate.split("T")[0]} ~ ${info.endDate.split("T")[0]}",
                color = MaterialTheme.colorScheme.secondaryText,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                "报名人：${info.trainingConfirmation.realName}  ${info.trainingConfirmation.telephone}",
                color = MaterialTheme.colorScheme.secondaryText,
                style = MaterialTheme.typography.labelMedium
            )
            Row(Modifier.fillMaxWidth().padding(top = 5.dp)) {
                // Fees are kept in fen and shown in yuan.
                Text("订单号：${info.order.orderNo}", modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
                // Dividing by 100.0f yields a Float, so a totalFee of 1250 prints as ¥12.5 and
                // 1200 prints as ¥12.0.
                Text("¥${info.order.totalFee / 100.0f}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            }
        }
    }
}
