/*
 * Accepts a new phone number only when it has at most 11 characters. A 12-character paste is
 * rejected whole, not truncated.
 */
package app.address

import app.mine.vm.AddressEditViewModel

/**
 * 手机号变化处理 Lambda，长度不超过 11 时更新表单
 */
class PhoneChangeHandler(
    private val state: AddressEditViewModel
) : Function1<String, Unit> {
    override fun invoke(newPhone: String) {
        if (newPhone.length <= 11) {
            // A null addressForm stays null.
            val updatedForm = state.state.addressForm?.copy(recipientTelephone = newPhone)
            state.state = state.state.copy(addressForm = updatedForm)
        }
    }
}
