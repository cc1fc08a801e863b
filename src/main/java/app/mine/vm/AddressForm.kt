/*
 * Holds the editable recipient name, phone, region and detail fields of one delivery address, with
 * an optional id defaulting to null.
 */
package app.mine.vm

data class AddressForm(
    var id: Int? = null,
    var recipientName: String = "",
    var recipientTelephone: String = "",
    var recipientAddressProvince: String = "",
    var recipientAddressCity: String = "",
    var recipientAddressCounty: String = "",
    var recipientAddressDesc: String = ""
)
