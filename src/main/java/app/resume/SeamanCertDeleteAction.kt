/*
 * Sets up a delete confirmation for a seaman certificate. It writes the type, a prompt naming the
 * certificate and its id into the shared params map, then sets showDialog to true.
 */
package app.resume

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.velbetia.keeper.api.bean.user.SeamanCert

internal class SeamanCertDeleteAction(
    private val params: SnapshotStateMap<String, String>,
    private val showDialog: MutableState<Boolean>,
) : (SeamanCert) -> Unit {
    override fun invoke(certificate: SeamanCert) {
        params.put("type", "del-SeamanCert")
        params.put("content", "你确认要删除“" + certificate.certName + "”吗？")
        params.put("id", certificate.id.toString())
        showDialog.value = true
    }
}
