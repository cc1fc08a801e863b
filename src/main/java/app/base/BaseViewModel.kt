package app.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.ApiService
import com.velbetia.keeper.api.bean.BaseResponse
import http.RetrofitClient
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Common base [ViewModel] that gives access to [ApiService] and emits [ViewEvent]s.
 *
 * Screen-level view models should extend this to inherit the shared event [Channel] and to keep a
 * consistent interface for emitting one-shot events back to the UI layer.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Falls back to "TAG" when the class has no simple name, as with anonymous subclasses.
     */
    val TAG = this::class.simpleName ?: "TAG"

    /**
     * The gateway is fetched on first use of getService, not when the view model is built.
     */
    private val serviceLazy = lazy { ApiService.api }

    /**
     * Convenience accessor for the singleton [ApiService] gateway.
     */
    fun getService() = serviceLazy.value

    /**
     * One endpoint interface on its own, for calls whose name another interface declares too.
     */
    inline fun <reified T> getService(): T = RetrofitClient.retrofit.value.create(T::class.java)

    /**
     * Passes the data of a successful [response] to [onSuccess]. Otherwise logs the message and,
     * unless [onError] returns true, sends a [ViewEvent.ShowToast] with it.
     */
    suspend fun <T> handle(
        response: BaseResponse<T>,
        onSuccess: suspend (T?) -> Unit,
        onError: suspend (Int, String?) -> Boolean = { _, _ -> false }
    ) {
        if (response.isSuccess) {
            onSuccess(response.data)
        } else {
            // A null message is logged as an empty string.
            Log.e(TAG, response.msg ?: "")
            val consumed = onError(response.code, response.msg)
            // The toast is sent whenever onError returns false, which the default does for every
            // code.
            if (!consumed) {
                send(ViewEvent.ShowToast(response.msg))
            }
        }
    }

    /**
     * Runs [block] in [viewModelScope].
     */
    fun launch(block: suspend () -> Unit) = viewModelScope.launch { block() }

    // region Events
    protected val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)

    /**
     * Flow that surfaces [ViewEvent]s to be observed by Compose screens.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Enqueues a [ViewEvent] for consumption by the UI from a new coroutine.
     */
    fun send(viewEvent: ViewEvent) {
        // Sending from a new coroutine keeps send callable from non-suspending code; the event is
        // dropped if viewModelScope is already cancelled.
        launch { eventChannel.send(viewEvent) }
    }
    // endregion
}
