/*
 * Immutable screen state with an empty content string and a null mobile by default.
 */
package app.setting.logout

data class UserViewState(
    val content: String = "",
    val mobile: String? = null
)
