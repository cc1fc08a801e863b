/*
 * Mutable certificate form: certName defaults to a fixed non-empty label, and the other strings
 * default to empty.
 */
package app.resume.vm

data class SeamanCertForm(
    var id: Int? = null,
    var certName: String = "海员证",
    var dueDate: String = "",
    var issueDate: String = "",
    var certNo: String? = null,
    var otherCertName: String = "",
)
