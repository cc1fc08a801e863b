package app.mine.vm

import app.base.BaseViewModel

/**
 * Shared by the address coroutines, which reach its apiService, handleResponse and send.
 */
class AddressViewModel : BaseViewModel() {
    /**
     * Deletes the address with this id (DeleteAddressCoroutine); success sends ConfirmEvent.
     */
    fun deleteAddress(id: Int) = launch { DeleteAddressCoroutine(this, id)() }
}
