/*
 * Forwards submitted text to MineMenuGroup along with the search state and SearchNavOptions.
 */
package app.home

import x4.m0_2

class SearchSubmitHandler(
    val searchState: m0_2,
) : (String) -> Unit {

    override fun invoke(it: String) {
        MineMenuGroup(searchState, it, SearchNavOptions)
    }
}
