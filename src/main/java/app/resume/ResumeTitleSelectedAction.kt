/*
 * Forwards a selected title to openSheetByKey with the held scope, options state and pageState;
 * the key argument is not used.
 */
package app.resume

import jf.e0_2
import k0.o3
import q0.k1_2

internal class ResumeTitleSelectedAction(
    private val scope: e0_2,
    private val optionsState: k1_2<JobPostDetailViewModel>,
    private val pageState: o3,
) : (String, String) -> Unit {
    override fun invoke(key: String, title: String) {
        openSheetByKey(scope, optionsState, pageState, title)
    }
}
