/*
 * Builds profiles that differ only in their two membership expiry fields. A membership counts as
 * held only while its expiry, written in the app's timestamp form, lies in the future. The price
 * type that checkVipType picks depends on which membership is held and on its boolean argument.
 */
package com.velbetia.keeper.api.bean.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ProfileInfoTest {

    /**
     * A timestamp [days] from now; a negative count gives one in the past.
     */
    private fun at(days: Long): String =
        LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

    /**
     * Positional arguments: the fourth is enVip and the twentieth is examVip; every other field is
     * fixed filler.
     */
    private fun profile(examVip: String?, enVip: String?) = ProfileInfo(
        "", 0, "", enVip, "", null, 1, "", 0, null, "", "", null, "13800000000", "", "", "", "", 0,
        examVip, null, null, null, null, null, null, null, null
    )

    @Test
    fun vipIsActiveOnlyUntilItsExpiry() {
        assertTrue(profile(at(3), null).isExamVip)
        assertFalse(profile(at(-3), null).isExamVip)
        assertFalse(profile(null, null).isExamVip)
        // An empty string counts as no membership, the same as null.
        assertFalse(profile("", null).isExamVip)
        assertTrue(profile(null, at(1)).isEnVip)
        assertFalse(profile(null, at(-1)).isEnVip)
        // one membership says nothing of the other
        assertFalse(profile(at(3), null).isEnVip)
    }

    @Test
    fun priceTypeFollowsTheMembershipsHeld() {
        // With neither membership, the original price applies whatever the argument.
        assertEquals(PriceType.OriginalPrice, profile(null, null).checkVipType(true))
        assertEquals(PriceType.RenewalDiscounts, profile(at(3), null).checkVipType(true))
        assertEquals(PriceType.MemberDiscounts, profile(null, at(3)).checkVipType(true))
        // With false the roles swap: the exam membership now gives the member discount and the
        // English one gives the renewal discount.
        assertEquals(PriceType.MemberDiscounts, profile(at(3), null).checkVipType(false))
        assertEquals(PriceType.RenewalDiscounts, profile(null, at(3)).checkVipType(false))
    }
}
