/*
 * Collects navigation entries and builds the edit form and view state from the entry's serialized
 * "address" argument, but only while the view model has no form yet.
 */
package app.address

import androidx.navigation.NavBackStackEntry
import app.mine.vm.AddressEditViewModel
import app.mine.vm.AddressEditViewState
import app.mine.vm.AddressForm
import com.velbetia.keeper.api.bean.user.RecipientAddress
import kotlinx.coroutines.flow.FlowCollector

class AddressLoader(
    private val viewModel: AddressEditViewModel,
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // This null check makes loading happen once: after a form exists, later entries leave the
        // user's edits untouched.
        if (viewModel.state.addressForm == null) {
            // A missing argument, or one of another type, gives null and leaves the AddressForm at
            // its defaults.
            val bean = value.arguments?.getSerializable("address") as? RecipientAddress
            val form =
                AddressForm().apply {
                    bean?.let {
                        id = it.id
                        // Null text fields become empty strings, so the form never holds null
                        // text; the id is copied as is.
                        recipientName = it.recipientName.orEmpty()
                        recipientTelephone = it.recipientTelephone.orEmpty()
                        recipientAddressProvince = it.recipientAddressProvince.orEmpty()
                        recipientAddressCity = it.recipientAddressCity.orEmpty()
                        recipientAddressCounty = it.recipientAddressCounty.orEmpty()
                        recipientAddressDesc = it.recipientAddressDesc.orEmpty()
                    }
                }
            // recipientAddress keeps the original bean, possibly null, next to the editable form.
            viewModel.state =
                AddressEditViewState(
                    recipientAddress = bean,
                    addressForm = form,
                )
        }
    }
}
