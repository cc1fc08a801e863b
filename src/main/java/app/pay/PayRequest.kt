/*
 * Read-only fields of a payment request; any of them may be null.
 */
package app.pay

interface PayRequest {
    fun appId(): String?
    fun partnerId(): String?
    fun sign(): String?
    fun orderInfo(): String?
    fun timestamp(): String?
    fun nonceStr(): String?
    fun prepayId(): String?
}
