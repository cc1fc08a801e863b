/*
 * Calls SearchField again with the stored enabled flag, value and navigate callback. The stored
 * flags are passed with bit 0 ORed in, and invoke's changed argument is not used.
 */
package app.job.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SearchFieldContent(
    private val isSearchFieldEnabled: Boolean,
    private val searchFieldValue: String,
    private val onNavigate: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SearchField(isSearchFieldEnabled, searchFieldValue, onNavigate, composer, updateChangedFlags(changedFlags or 1))
    }
}
