package com.velbetia.keeper.api.bean

/**
 * The envelope of every API answer: [code] 200 is success, [count] the total of a paged list,
 * [data] the payload and [msg] the server's message.
 */
data class BaseResponse<T>(
    val code: Int,
    val count: Int = 0,
    val data: T? = null,
    val msg: String? = null
) {
    /**
     * Only 200 counts as success; any other code, another 2xx included, does not.
     */
    val isSuccess: Boolean
        get() = code == 200
}
