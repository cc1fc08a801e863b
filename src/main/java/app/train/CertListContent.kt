/*
 * Renders the certificate list from MyCertViewState inside the caller's Box: a lazy column of
 * certificate cards, with an empty-state image drawn on top when the list exists but has no
 * entries.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.velbetia.keeper.R
import training.apply.MyCertViewState

// ==================== 证书列表内容 ====================
@Composable
fun BoxScope.CertListContent(certState: MyCertViewState) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // A null list is treated as empty here, so no rows are drawn and nothing fails.
        items(certState.certInfos.orEmpty()) { cert ->
            showCertInfoCard(cert)
        }
    }
    // Only a non-null empty list shows the placeholder; a null list shows neither rows nor image.
    if (certState.certInfos?.isEmpty() == true) {
        // 空状态
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center
        ) {
            Image(painterResource(R.mipmap.ic_empty), "")
        }
    }
}
