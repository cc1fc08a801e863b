package app.job.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.util.AppLogger

class JobFilterViewModel : BaseViewModel(){
    /**
     * Holds the filter as Compose state, so screens reading it recompose when it is replaced.
     */
    val filterState= mutableStateOf(FilterParam())

    init {
        AppLogger.log(TAG, "JobFilterViewModel------------->")
    }

    /**
     * Returns the current snapshot of the filter, not the observable state holder.
     */
    fun getFilter(): FilterParam{
        return filterState.value
    }
}
