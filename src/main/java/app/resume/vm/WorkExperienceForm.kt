/*
 * Mutable work-experience form: dates and jobType default to empty strings, while id and the
 * company and ship details default to null.
 */
package app.resume.vm

data class WorkExperienceForm(
    var id: Int? = null,
    var startDate: String = "",
    var endDate: String = "",
    var jobType: String = "",
    var companyName: String? = null,
    var shipName: String? = null,
    var shipType: String? = null,
    var mainPower: String? = null,
    var shipTonnage: String? = null
)
