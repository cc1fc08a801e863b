/*
 * Token response fields of an auth call.
 */
package com.velbetia.keeper.api.bean.auth

data class AuthInfo(
    var access_token: String,
    val expires_in: Int,
    var refresh_token: String,
    val token_type: String,
    val bind: Boolean?,
    val bind_msg: String?
) {

    /**
     * Never null: a missing bind_msg yields an empty string.
     */
    val message : String
        get() = bind_msg ?: ""

}
