/*
 * Holds a job seeker's resume record and builds short display strings from it. The three
 * description builders start from a name or sex, add an age worked out from the birthday, and two
 * of them also add the province and city. Age comes from a yyyy-MM-dd birthday compared with the
 * device clock. The refresh helpers use the date part before "T" of refreshTime, and one of them
 * falls back to createTime.
 */
package com.velbetia.keeper.api.bean.user

import android.annotation.SuppressLint

import com.blankj.utilcode.util.TimeUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class ResumeInfo(
    val birthday: String?,
    val bodyWeight: Int?,
    val jobType: String?,
    val certJob: String?,
    val certLevel: String?,
    val certRoute: String?,
    val createTime: String?,
    val domicileCity: String?,
    val domicileCounty: String?,
    val domicileProvince: String?,
    val educationalLevel: String?,
    val englishLevel: String?,
    val graduationSchool: String?,
    val id: Int,
    val idCardNo: String?,
    val name: String?,
    val nativePlace: String?,
    val resumeHead: String?,
    val resumeType: Int?,
    val sex: String?,
    val specialCert: String?,
    val phoneNumber: String?,
    val stature: Int?,
    val updateTime: String?,
    val refreshTime: String?,
    val userId: Int?,
){
    /**
     * 根据生日算年龄
     */
    @SuppressLint("SimpleDateFormat")
    private fun getAgeForBirthday(birthday: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = sdf.parse(birthday)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A parse failure leaves date null, so both an unreadable and a future birthday give -1,
        // which the description builders append as is.
        if (date == null || date.after(Date())) {
            //出生日期无法解析或晚于当前时间，无法计算
            return -1
        }
        // Today's year, month and day are read before cal.time is replaced by the birth date,
        // because the same Calendar is reused for both.
        val cal: Calendar = Calendar.getInstance()
        val yearNow: Int = cal.get(Calendar.YEAR)
        val monthNow: Int = cal.get(Calendar.MONTH)
        val dayOfMonthNow: Int = cal.get(Calendar.DAY_OF_MONTH)
        cal.time = date
        val yearBirth: Int = cal.get(Calendar.YEAR)
        val monthBirth: Int = cal.get(Calendar.MONTH)
        val dayOfMonthBirth: Int = cal.get(Calendar.DAY_OF_MONTH)
        // Year difference 24, same month, today day 10 before birth day 15, so the result is 23.
        var age = yearNow - yearBirth
        // One is subtracted when the birth month is still ahead, or when it is this month but the
        // birth day is still ahead.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }
        return age
    }

    /**
     * 求职者基本信息
     */
    fun getBasicDesc():String{
        val descStb=StringBuffer()
        descStb.append(getNameDisplay())
        // The job is appended, after a space, only when it is present and non-empty.
        if(!certJob.isNullOrEmpty()){
            descStb.append(" ")
            descStb.append(certJob)
        }
        if(!birthday.isNullOrEmpty()) {
            descStb.append(" ")
            descStb.append(getAgeForBirthday(birthday))
            descStb.append("岁")
        }
        return descStb.toString()
    }

    /**
     *  求职者基本信息，带城市
     */
    fun getBasicDesc2():String{
        val descStb=StringBuffer()
        descStb.append(sex)
        if(!birthday.isNullOrEmpty()) {
            descStb.append(" | ")
            descStb.append(getAgeForBirthday(birthday))
            descStb.append("岁")
        }
        // Province and city are joined with no separator, so the city part is skipped only when
        // both are null or empty.
        val city=(domicileProvince?:"")+(domicileCity?:"")
        if(city.isNotEmpty()){
            descStb.append(" | ")
            descStb.append(city)
        }
        return descStb.toString()

    }
    /**
     * 求职者基本信息2
     */
    fun getBasicDesc3():String{
        val descStb=StringBuffer()
        descStb.append(getNameDisplay())
        if (!birthday.isNullOrEmpty()) {
            descStb.append(" | ")
            descStb.append(getAgeForBirthday(birthday))
            descStb.append("岁")
        }
        val city=(domicileProvince?:"")+(domicileCity?:"")
        if(city.isNotEmpty()){
            descStb.append(" | ")
            descStb.append(city)
        }
        return descStb.toString()
    }

    /**
     * Uses only the first character of name; sex equal to 女 gives 女士, and any other value gives
     * 先生.
     */
    fun getNameDisplay() = "${name?.first()}${if(sex=="女")"女士" else "先生"}"

    /**
     * A value like yyyy-MM-ddTHH:mm becomes yyyy.MM.dd; if both times are null, the result is an
     * empty string.
     */
    fun getRefreshTimeString() = (refreshTime?: createTime)?.substringBefore("T")?.replace("-",".")?:""

    /**
     * True only when refreshTime differs from createTime and its date part matches today's
     * yyyy-MM-dd from the device clock.
     */
    fun getRefreshedToday()=refreshTime!=createTime && refreshTime?.substringBefore("T")== TimeUtils.getNowString(
        TimeUtils.getSafeDateFormat("yyyy-MM-dd")
    )
}
