/*
 * An immutable, serializable set of optional filter values, whose label list is picked by
 * isEnabled.
 */
package app.job.viewmodel

import java.io.Serializable

data class FilterParam(
    val isEnabled: Boolean = true,
    val jobType: String? = null,
    val routeType: String? = null,
    val shipType: String? = null,
    val certLevel: String? = null,
    val specialCert: String? = null
) : Serializable {
    /**
     * Worked out once per instance on first use: the flat options when isEnabled is true,
     * otherwise the nested options. Being a body property, it takes no part in equals or copy.
     */
    private val displayLabel: List<Triple<Int, String, String>> by lazy {
        return@lazy when (isEnabled) {
            true -> ResumeOptions.flatOptions
            else -> ResumeOptions.nestedOptions
        }
    }

    fun getLabels() = displayLabel

    // isEnabled is left out of the string form
    override fun toString(): String =
        "FilterParam(jobType=$jobType, routeType=$routeType, shipType=$shipType, certLevel=$certLevel, specialCert=$specialCert)"
}
