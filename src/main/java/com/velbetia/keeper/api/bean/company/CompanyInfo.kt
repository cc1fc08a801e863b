/*
 * Holds one company's record as read-only values; being a data class, it gets equals, hashCode,
 * copy and toString generated from all 27 constructor properties.
 */
package com.velbetia.keeper.api.bean.company

/**
 * Only id and isAuthentication are non-nullable, so callers must handle null on every other
 * property; registerCapital is a bare Int read alongside registerCapitalUnit, and dates and times
 * stay unparsed Strings.
 */
data class CompanyInfo(
    val area: String?,
    val contactPersonName: String?,
    val createTime: String?,
    val credentials: String?,
    val creditIdentifier: String?,
    val establishDate: String?,
    val followCount: Int?,
    val icon: String?,
    val id: Int,
    val initialFollowCount: Int?,
    val initialViewCount: Int?,
    val isAuthentication: Boolean,
    val legalPersonName: String?,
    val name: String?,
    val nature: String?,
    val profile: String?,
    val recruitmentCount: Int?,
    val registerAddress: String?,
    val registerCapital: Int?,
    val registerCapitalUnit: String?,
    val scale: String?,
    val state: Int?,
    val telephone: String?,
    val type: String?,
    val updateTime: String?,
    val viewCount: Int?,
    val weight: Int?
)
