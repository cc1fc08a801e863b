/*
 * Immutable fields of a token refresh response, including the user's name, phone number and id.
 */
package com.velbetia.keeper.api.bean.auth

data class RefreshInfo(
    val access_token: String,
    val expires_in: Int,
    val jti: String,
    val name: String,
    val phoneNumber: String,
    val refresh_token: String,
    val scope: String,
    val token_type: String,
    val uId: Int
)
