package app.resume

import a1.w_2
import com.velbetia.keeper.api.bean.user.SeamanCert
import q0.k1_2

/**
 * Same shape as the work-experience delete, but tagged "del-SeamanCert" and worded with the
 * certificate name.
 */
internal class SeamanCertDeleteAction(
    private val params: w_2<String, String>,
    private val showDialog: k1_2<Boolean>,
) : (SeamanCert) -> Unit {
    override fun invoke(certificate: SeamanCert) {
        params.put("type", "del-SeamanCert")
        params.put("content", "你确认要删除“" + certificate.certName + "”吗？")
        params.put("id", certificate.id.toString())
        // Raised only after all three params are written.
        showDialog.value = true
    }
}
