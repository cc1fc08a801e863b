/*
 * Report form state: reason index, description, image strings and success flag.
 */
package app.job.viewmodel

data class ReportParam(
    val reasonIndex: Int = 0,
    val reasonDesc: String = "",
    val imageList: MutableList<String> = mutableListOf(),
    val reportSuccess: Boolean = false
)
