/*
 * Accepts a new recipient name only when it has at most 20 characters. Longer input is dropped
 * whole and the form keeps its previous value.
 */
package app.address

import app.mine.vm.AddressEditViewModel

/**
 * 收件人姓名输入变化处理 Lambda，长度不超过 20 时更新表单
 */
class NameChangeHandler(
    private val state: AddressEditViewModel
) : Function1<String, Unit> {
    override fun invoke(newName: String) {
        if (newName.length <= 20) {
            // A null addressForm stays null.
            val updatedForm = state.state.addressForm?.copy(recipientName = newName)
            state.state = state.state.copy(addressForm = updatedForm)
        }
    }
}
