package com.velbetia.keeper.api.bean.train

import java.io.Serializable

/**
 * 培训信息bean
 *
 * @property fee 报名费
 * @property reportNotice 报名须知
 * @property telephone 联系方式
 * @property startDate 开始时间
 * @property endDate 结束时间
 * @property reportAddress 报名地址
 * @property reportDate 报名时间
 * @property id 培训id
 * @property trainingContent 培训内容
 * @property trainingType 培训相关类别
 * @property createTime 创建时间
 * @property totalDiscounts 学员优惠后总价格（单位：分）
 * @property applicantNumber 报名人数
 * @property deposit 定金（单位：分）
 * @property sId 培训项目ID
 * @property name 标题（项目名称）
 * @property sName 培训项目名称
 * @property discountsDesc 优惠描述
 * @property finalFee 学员交付费用（单位：分）
 * @property state 类型
 * @property feeDetail 钱数详情
 * @property quota 名额
 * @property updateTime 更新时间
 * @property payType 报名类型，1：定金报名，2：费用报名
 * @property isCustomized 是否可自定义提交报名清单
 * @property maxDeposit 最高定金(单位：分)
 * @property minDeposit 最低定金(单位：分)
 *
 */
data class TrainInfo(
    val applicantNumber: Int,
    val createTime: String,
    val deposit: Int,
    val discountsDesc: String?,
    val endDate: String,
    val fee: Int,
    val feeDetail: String?,
    val finalFee: Int?,
    val id: Int,
    val name: String,
    val quota: Int,
    val reportAddress: String,
    val reportDate: String,
    val reportNotice: String?,
    val sId: Int? = null,
    val sName: String,
    val startDate: String,
    val state: Int,
    val telephone: String,
    val totalDiscounts: Int,
    val trainingContent: String,
    val trainingType: String,
    val updateTime: String? = null,
    val payType: Int,
    val isCustomized: Boolean,
    val maxDeposit: Int? = null,
    val minDeposit: Int? = null,
    val maxFee: Int? = null,
    val minFee: Int? = null,
    val trainingProjectList: List<Project>? = emptyList()
) : Serializable {
    /**
     * Amounts are in fen. Integer division drops the fraction, so a maxDeposit of 12345 shows as
     * "￥123".
     */
    val priceShow: String
        get() = if (payType == 1) {
            // A range shows only when there is more than one project. A null or empty list counts
            // as zero, so the single price is shown. A missing bound counts as 0.
            if ((trainingProjectList?.size ?: 0) > 1) {
                "￥${(minDeposit ?: 0) / 100} - ${(maxDeposit ?: 0) / 100}"
            } else
                "￥${(maxDeposit ?: 0) / 100}"
        } else {
            // Any payType other than 1 falls here and uses the fee bounds.
            if ((trainingProjectList?.size ?: 0) > 1) {
                "￥${(minFee ?: 0) / 100} - ${(maxFee ?: 0) / 100}"
            } else
                "￥${(maxFee ?: 0) / 100}"
        }

    /**
     * Price of one project. Unlike priceShow, this divides by 100f, so fractions show: a deposit
     * of 12345 gives "￥123.45", and 10000 gives "￥100.0". A null project gives just "￥".
     */
    fun projectPriceShow(project: Project?): String {
        return if (payType == 1) {
            "￥${project?.let {
                (it.deposit / 100f)
            } ?: ""}"
        } else {
            "￥${project?.let {
                (it.fee / 100f)
            } ?: ""}"
        }
    }
}
