/*
 * Lists the certificates in CertViewModel's UI state as shadowed cards. Tapping a card navigates
 * to cert_detail and passes the certificate object as the "data" argument.
 */
package app.train

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.screen.coloredShadow
import app.screens.navigateToRoute
import app.theme.secondaryText
import training.apply.CertViewModel

/**
 * 证书办理: the certificates the stand-in offers; a row opens the certificate's detail.
 */
@Composable
fun certificatePage(navCtrl: NavHostController, lazyListState: LazyListState, viewModel: CertViewModel = viewModel()) {
    // A null list becomes empty, so the column simply shows no items.
    val certs = viewModel.uiState.value.certs.orEmpty()
    // As on the course page, the list moves with the pager's own scrolling.
    LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState, userScrollEnabled = false, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Items are counted and indexed on the same list read above, so every index is inside it.
        items(certs.size) { index ->
            val cert = certs[index]
            coloredShadow(modifier = Modifier.padding(horizontal = 16.dp), cornerRadius = 10f) {
                // clickable comes before padding, so the padding belongs to the tap target and the
                // whole card responds.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navCtrl.navigateToRoute("cert_detail", listOf("data" to cert)) }
                        .padding(15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text column takes all the width left over, which keeps the fee at the
                    // right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        // A null name or subheading shows as empty text, so the row keeps its
                        // height.
                        Text(cert.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                        Text(cert.subheading.orEmpty(), color = MaterialTheme.colorScheme.secondaryText, style = MaterialTheme.typography.labelMedium)
                    }
                    // Fees are kept in fen and shown in yuan.
                    Text("¥" + CertFinalFeeText(cert)(), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
