package com.velbetia.keeper.api.bean.user

/**
 * Price kinds; order fixes each constant's ordinal, so reordering changes ordinals.
 */
enum class PriceType {
    // 原价
    OriginalPrice,

    // 续费折扣
    RenewalDiscounts,

    // 会员折扣
    MemberDiscounts
}
