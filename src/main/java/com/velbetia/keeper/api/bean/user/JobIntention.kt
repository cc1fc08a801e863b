/*
 * Holds a user's job intention; every field is nullable, so any of them may be missing.
 */
package com.velbetia.keeper.api.bean.user

data class JobIntention(
    val boardPlace: String?,
    val createTime: String?,
    val id: Int?,
    val jobType: String?,
    val otherRequirements: String?,
    val routeType: String?,
    val salary: Int?,
    val salaryCurrency: String?,
    val shipType: String?,
    val tonnage: String?,
    val updateTime: String?,
    val userId: Int?
) {
    /**
     * Salary 5000 with currency USD gives "5000USD"; a null salary returns the fixed placeholder
     * text instead.
     */
    val salaryDesc: String
        get() = salary?.let { "$it$salaryCurrency" } ?: "未填写"
}
