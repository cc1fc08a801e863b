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

    /**
     * An option is selected when the filter field it names (its third value) holds its label.
     */
    fun isSelected(option: Triple<Int, String, String>): Boolean = valueOf(option.third) == option.second

    /**
     * Selects the option for its field, or clears the field when the option was already selected.
     */
    fun select(option: Triple<Int, String, String>) {
        val value = if (isSelected(option)) null else option.second
        val filter = getFilter()
        filterState.value = when (option.third) {
            "jobType" -> filter.copy(jobType = value)
            "routeType" -> filter.copy(routeType = value)
            "shipType" -> filter.copy(shipType = value)
            "certLevel" -> filter.copy(certLevel = value)
            "specialCert" -> filter.copy(specialCert = value)
            else -> filter
        }
    }

    /**
     * Clears every field, keeping which option list is shown.
     */
    fun reset() {
        filterState.value = FilterParam(isEnabled = getFilter().isEnabled)
    }

    private fun valueOf(field: String): String? = when (field) {
        "jobType" -> getFilter().jobType
        "routeType" -> getFilter().routeType
        "shipType" -> getFilter().shipType
        "certLevel" -> getFilter().certLevel
        "specialCert" -> getFilter().specialCert
        else -> null
    }
}
