/*
 * Records a user following a company, with its own id and creation time.
 */
package com.velbetia.keeper.api.bean.company

data class CompanyFollow(
    val companyId: Int,
    val createTime: String,
    val id: Int,
    val userId: Int
)
