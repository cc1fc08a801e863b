/*
 * Handles a province, city and optional area choice: it writes their display names into the view
 * model's address form, then launches AddressEditLoadJob in the given scope to hide the bottom
 * sheet.
 */
package app.address

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.velbetia.keeper.db.entity.Area
import com.velbetia.keeper.db.entity.City
import com.velbetia.keeper.db.entity.Provicence
import app.mine.vm.AddressEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class RegionSelectHandler(
    private val viewModel: AddressEditViewModel,
    private val scope: CoroutineScope,
    private val dataSource: ModalBottomSheetState
) : Function3<Provicence, City, Area?, Unit> {
    override fun invoke(provicence: Provicence, city: City, area: Area?) {
        val provinceName = provicence.displayName()
        val cityName = city.displayName()
        val areaName = area?.displayName()
        
        println("provience = $provinceName, city = $cityName, area = $areaName")

        val state = viewModel.state
        val currentForm = state.addressForm
        
        // A null addressForm stays null because copy runs only on a non-null form; a null area is
        // stored as an empty county string.
        val newForm = currentForm?.copy(
             recipientAddressProvince = provicence.displayName(),
             recipientAddressCity = city.displayName(),
             recipientAddressCounty = area?.displayName() ?: ""
        )
        
        // The state is replaced before the hide is launched, so the form is updated even if hiding
        // never completes.
        viewModel.state = viewModel.state.copy(addressForm = newForm)
        
        // Close the region picker sheet
        scope.launch(block = AddressEditLoadJob(dataSource))
    }
}
