/*
 * Tab-selection callback that launches a LoadRecommendDataJob on the view model with the tab's
 * category; indices outside 0 to 3 launch nothing.
 */
package app.home

internal class TabSwitchListener(
    private val tracker: HomeViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> tracker.launch(LoadRecommendDataJob(true, "", tracker))
            1 -> tracker.launch(LoadRecommendDataJob(true, "2", tracker))
            2 -> tracker.launch(LoadRecommendDataJob(true, "7", tracker))
            3 -> tracker.launch(LoadRecommendDataJob(true, "8", tracker))
        }
    }
}
