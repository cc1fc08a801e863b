/*
 * Carries one feedback record's text, contact details, images, tag and timestamps.
 */
package com.velbetia.keeper.api.bean.feedback

import androidx.annotation.Keep

@Keep
data class FeedbackInfo(
    val content: String,
    val createTime: String,
    val id: Int,
    val images: String,
    val mobile: String,
    val remoteAddress: String,
    val tag: Int,
    val uId: Int,
    val updateTime: String
)
