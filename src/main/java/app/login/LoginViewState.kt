package app.login

// 登录界面的整体状态
// 定义一个数据类用于在LoginViewModel中管理FormContent2组件的状态
data class LoginViewState(
    val loginType: Int = 0,   // 登录方式

    val mobile: String = "",            // 手机号码
    val graphicCodeImage: String = "",         // 图形验证码图片
    val imageCode: String = "",           // 图像文字码
    val smsCode: String = "",           // 短信验证码
    val inviteCode: String = "",        // 邀请码
    val password: String = "",     // 密码
    val isAgree: Boolean = false,       // 是否同意协议
    val countDownText: String = "", // 发送短信时的倒计时文本
    val supportOnePass: Boolean = false, // 支持一键登录，默认false
)
