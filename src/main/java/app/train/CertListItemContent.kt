package app.train

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.cert.MyCertInfo

/**
 * 证书列表项内容
 * 渲染单个证书卡片，展示证书的基本信息
 */
class CertListItemContent(
    private val certs: List<*>
) {
    /**
     * 渲染指定索引的证书卡片
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // 获取证书信息
        val cert = certs[index] as MyCertInfo
        // 调用UI显示函数
        showCertInfoCard(cert)
    }
}
