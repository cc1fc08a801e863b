/*
 * Holds a user's profile data and derives membership status and price tier from two expiration
 * timestamps. checkVipType builds on isVip, which only checks whether either timestamp is present.
 * isExamVip and isEnVip instead parse their timestamp and compare it with the current time. So the
 * price tier depends on presence alone, while the two flags also depend on the clock.
 */
package com.velbetia.keeper.api.bean.user

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

data class ProfileInfo(
    val androidAppVersion: String,
    val androidLoginCount: Int,
    val deleteTime: String,
    val enVipExpirationTime: String?,
    val freezeTime: String,
    var headUrl: String?,
    val id: Int,
    val iosAppVersion: String,
    val iosLoginCount: Int,
    var lastChoiceCurriculum: Int? = null,
    val lastLoginDevice: String,
    val lastLoginTime: String,
    var nickname: String?,
    val phoneNumber: String,
    val registerDevice: String,
    val registerPlatform: String,
    val registerTime: String,
    val signature: String,
    val state: Int,
    val vipExpirationTime: String?,
    val password: String?,
    val salt: String?,
    val upUserInvitationCode: String?,
    val invitationCode: String?,
    val upUserId: String?,
    val upUserNickname: String?,
    val invitedTime: String?,
    val point: Int?
){

    // Renewal price if the user already has the requested membership, member discount if only the other one
    fun checkVipType(isExam: Boolean): PriceType {
        var type = PriceType.OriginalPrice
        if (isVip()){
            if (isExam){
                // Example: with isExam true, vipExpirationTime empty and enVipExpirationTime set,
                // the user holds only the other membership and gets MemberDiscounts.
                if (vipExpirationTime.isNullOrEmpty()){
                    type = if (enVipExpirationTime.isNullOrEmpty()) PriceType.OriginalPrice else PriceType.MemberDiscounts
                }else{
                    type = PriceType.RenewalDiscounts
                }
            }else{
                if (enVipExpirationTime.isNullOrEmpty()){
                    type = if (vipExpirationTime.isNullOrEmpty()) PriceType.OriginalPrice else PriceType.MemberDiscounts
                }else{
                    type = PriceType.RenewalDiscounts
                }
            }
        }else{
            type = PriceType.OriginalPrice
        }

        return type
    }

    fun isVip(): Boolean{
        // Null and empty both count as absent, and a date already in the past still counts as VIP
        // here.
        if (vipExpirationTime.isNullOrEmpty() && enVipExpirationTime.isNullOrEmpty()){
            return false
        }
        return true
    }

    val isExamVip: Boolean get() {
        if (vipExpirationTime.isNullOrEmpty()){
            return false
        }else{
            // The span is the expiration time minus now, in seconds, so a positive value means the
            // expiration still lies ahead. The string must match the pattern, with a literal T and
            // no zone suffix.
            return TimeUtils.getTimeSpanByNow(
                vipExpirationTime,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA),
                TimeConstants.SEC
            ) > 0
        }
    }

    val isEnVip: Boolean get() {
        if (enVipExpirationTime.isNullOrEmpty()){
            return false
        }else{
            return TimeUtils.getTimeSpanByNow(
                enVipExpirationTime,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA),
                TimeConstants.SEC
            ) > 0
        }
    }
}
