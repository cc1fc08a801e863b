/*
 * Lists the inputs the pay form can send. Most cases carry the new value of one field. Init
 * carries the cert info, and Idle and Confirm carry no data.
 */
package training.apply

import com.velbetia.keeper.api.bean.cert.CertInfo

sealed class PayInput {
    object Idle : PayInput()
    data class Init(val info: CertInfo) : PayInput()
    data class Name(val value: String) : PayInput()
    data class IdNumber(val value: String) : PayInput()
    data class Password(val value: String) : PayInput()

    /**
     * Unlike the text fields, this choice is an Int value.
     */
    data class PickPay(val value: Int) : PayInput()

    data class RecipientName(val value: String) : PayInput()
    data class RecipientAddr(val value: String) : PayInput()
    data class RecipientTel(val value: String) : PayInput()

    data class Phone(val value: String) : PayInput()
    data class Remark(val value: String) : PayInput()
    data class Agree(val value: Boolean) : PayInput() //读协议

    object Confirm : PayInput()

}
