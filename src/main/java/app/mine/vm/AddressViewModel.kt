package app.mine.vm

import app.base.BaseViewModel

/**
 * Shared by the address coroutines, which reach its apiService, handleResponse and send.
 */
class AddressViewModel : BaseViewModel()
