/*
 * Maps a CompanyListQuery.State and may rebuild it with a preset b_2 as its first argument, chosen
 * by the kind of state. A Pending state takes firstTransform. A Failed state takes secondTransform
 * when its result's c is a k_2 and fallbackTransform otherwise, and it keeps the original result.
 * When the chosen preset is null, or the state is any other kind, the input is returned unchanged.
 */
package app.flow

import l1.b_2
import z5.f_2
import z5.k_2

/**
 * Swaps the value of a pending or failed state for the matching override, when one is set.
 */
public class FlowTransform(
    public val firstTransform: b_2?,
    public val secondTransform: b_2?,
    public val fallbackTransform: b_2?
) : (CompanyListQuery.State) -> CompanyListQuery.State {
    public override fun invoke(value: CompanyListQuery.State): CompanyListQuery.State {
        if (value is CompanyListQuery.State.Pending) {
            val first = firstTransform
            if (first != null) {
                return CompanyListQuery.State.Pending(first)
            }
        } else if (value is CompanyListQuery.State.Failed) {
            val result: f_2 = value.result
            if (result.c is k_2) {
                val second = secondTransform
                if (second != null) {
                    return CompanyListQuery.State.Failed(second, result)
                }
            } else {
                val fallback = fallbackTransform
                if (fallback != null) {
                    return CompanyListQuery.State.Failed(fallback, result)
                }
            }
        }
        return value
    }
}
