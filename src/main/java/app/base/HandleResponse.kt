package app.base

import com.velbetia.keeper.api.bean.BaseResponse

/**
 * Passes the data of a successful [response] to [onSuccess]; otherwise [onError] gets the code
 * and message, and unless it returns true the message is shown as a toast (see
 * [BaseViewModel.handle]).
 */
suspend fun <T> BaseViewModel.handleResponse(
    response: BaseResponse<T>,
    onError: suspend (Int, String?) -> Boolean = { _, _ -> false },
    onSuccess: suspend (T?) -> Unit
) = handle(response, onSuccess, onError)
