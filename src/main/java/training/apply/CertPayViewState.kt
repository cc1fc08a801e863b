package training.apply

import com.velbetia.keeper.api.bean.cert.CertInfo
import com.velbetia.keeper.api.bean.cert.OrderInfo
import com.velbetia.keeper.api.bean.order.PayInfo

//认证支付状态
data class CertPayViewState(
    val orderNo: String? = null,
    val certInfo: CertInfo? = null,
    val orderInfo: OrderInfo? = null,
    val payInfo: PayInfo? = null,

    val name: String = "",          // 姓名
    val phone: String = "",         // 手机号
    val idNumber: String = "",      // 身份证
    val password: String = "",     // 设置登录密码

    val recipientName: String = "",   // 收件人
    val recipientTel: String = "",    // 收件人手机

    val recipientAddr: String = "",// 收件地址
    val remark: String = "",

    val payIndex: Int = 0,     // 付款方式下标
    val paySuccess: Boolean = false,// 付款成功
    val isAgree: Boolean = false // 是否同意协议

)
