/*
 * Receives a chosen province, city and optional area, writes their display names into the resume
 * form's domicile fields, then launches a coroutine in the given scope that calls c() on
 * pageState.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import com.velbetia.keeper.db.entity.Area
import com.velbetia.keeper.db.entity.City
import com.velbetia.keeper.db.entity.Provicence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RegionPickerCallback(
    private val state: ResumeViewModel,
    private val scope: CoroutineScope,
    private val pageState: k0.o3,
) : (Provicence, City, Area?) -> Unit {
    /**
     * area may be null; domicileCounty then becomes null as well, replacing any earlier county.
     */
    override fun invoke(provience: Provicence, city: City, area: Area?) {
        println("provience = ${provience.displayName()}, city = ${city.displayName()}, area = ${area?.displayName()}")
        state.state.value = state.state.value.run {
            copy(
                resumeForm = resumeForm.copy(
                    domicileProvince = provience.displayName(),
                    domicileCity = city.displayName(),
                    domicileCounty = area?.displayName()
                )
            )
        }
        scope.launch {
            pageState.c()
        }

    }
}
