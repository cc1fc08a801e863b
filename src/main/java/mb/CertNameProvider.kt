package mb

import com.velbetia.keeper.api.bean.cert.CertInfo

/** 证书名称，没有时为空串 */
internal fun CertNameProvider(
    certInfo: CertInfo
): () -> String = { certInfo.name ?: "" }
