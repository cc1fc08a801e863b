/*
 * Unit-tests IntegralSignState.continuousDays on a state holding a single SignDay whose date is
 * today minus a given number of days, read from the local clock.
 */
package app.integral

import com.velbetia.keeper.api.bean.point.SignDay
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in streak: the latest signed day carries its run on only while it is today or yesterday. */
class StreakRuleTest {
    /**
     * The run of 4 that continuousDays returns comes from this SignDay; only the date varies
     * between the cases.
     */
    private fun signedDaysAgo(days: Long) =
        IntegralSignState(signDays = listOf(SignDay(5, 4, 0, 0, LocalDate.now().minusDays(days).toString(), 1)))

    @Test fun streakEndsAfterAMissedDay() {
        assertEquals(4, signedDaysAgo(0).continuousDays)
        assertEquals(4, signedDaysAgo(1).continuousDays)
        // Two days back means yesterday was missed, so the run counts as 0.
        assertEquals(0, signedDaysAgo(2).continuousDays)
    }
}
