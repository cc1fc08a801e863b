/*
 * Shows a three-column province, city and area picker whose lists come from database flows. The
 * province list is collected as state, and its first entry is selected once it loads. The selected
 * province keys an effect that loads its cities and picks the first one. The selected city keys a
 * second effect that does the same for areas, so one change cascades down the columns. Each wheel
 * callback writes both the chosen entity and its index, and Confirm hands the current selection to
 * the caller.
 */
package app.resume

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.db.AppDBManager
import com.velbetia.keeper.db.entity.Area
import com.velbetia.keeper.db.entity.City
import com.velbetia.keeper.db.entity.Provicence
import app.dialog.ScrollSelector

/**
 * Holds all selection state locally in remember blocks, so it lasts only while this composable
 * stays in the composition; the caller sees a result only through onCancel or onConfirm.
 */
@Composable
fun AddressPicker(onCancel: () -> Unit, onConfirm: (Provicence, City, Area?) -> Unit) {
    // Selected row index of each picker column
    val provinceIndex = remember { mutableIntStateOf(0) }
    val cityIndex = remember { mutableIntStateOf(0) }
    val areaIndex = remember { mutableIntStateOf(0) }

    // These hold the chosen entities, while the index states above hold wheel positions; every
    // wheel callback and effect updates both together so they stay aligned.
    var selectedProvince by remember { mutableStateOf<Provicence?>(null) }
    var selectedCity by remember { mutableStateOf<City?>(null) }
    var selectedArea by remember { mutableStateOf<Area?>(null) }

    // Starts as an empty list, so the first composition has no provinces and no selection until
    // the flow emits.
    val provinces by AppDBManager.instance.provinceDao().getAll().collectAsState(initial = emptyList())
    // Runs during composition but only while nothing is selected, so only the first non-empty
    // emission picks a province. For example, emissions of [] and then [A, B] select A once, and
    // later emissions leave a user's choice alone. Index 0 already matches that first entry.
    if (selectedProvince == null && provinces.isNotEmpty()) {
        selectedProvince = provinces.firstOrNull()
    }

    // Null means not yet loaded; the wheels below show null as an empty list.
    var cities by remember { mutableStateOf<List<City>?>(null) }
    var areas by remember { mutableStateOf<List<Area>?>(null) }

    // Restarts on each province change, cancelling the previous city collection; a null province
    // queries code 0. The city and its wheel index reset to the first entry, or to no city when the
    // list is empty.
    LaunchedEffect(selectedProvince) {
        AppDBManager.instance.cityDao().getByProvinceCode(selectedProvince?.code ?: 0).collect {
            cities = it
            selectedCity = it.firstOrNull()
            // Resetting to 0 keeps the city wheel on the entry just stored in selectedCity.
            cityIndex.intValue = 0
        }
    }

    // Chained on selectedCity, so a province change cascades: new cities, then new first city,
    // then its areas. An empty area list clears selectedArea.
    LaunchedEffect(selectedCity) {
        AppDBManager.instance.areaDao().getByCityCode(selectedCity?.code ?: 0).collect {
            areas = it
            selectedArea = it.firstOrNull()
            areaIndex.intValue = 0
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.padding(horizontal = 5.dp).height(48.dp)) {
            TextButton(onClick = { onCancel() }) {
                Text("Cancel")
            }
            // Takes the leftover width, pushing Confirm to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Ignored while no city is selected, e.g. before cities have loaded; the province is
            // asserted non-null; area may still be null when the chosen city has none.
            TextButton(onClick = { selectedCity?.let { onConfirm(selectedProvince!!, it, selectedArea) } }) {
                Text("Confirm")
            }
        }
        Row(modifier = Modifier.wrapContentHeight(), horizontalArrangement = Arrangement.Center) {
            // Picking a province here changes selectedProvince, which restarts the city effect;
            // that effect then resets the city and, through it, the area.
            ScrollSelector(
                modifier = Modifier.fillMaxHeight().weight(1f),
                items = { provinces },
                currentIndex = provinceIndex,
                onItemSelected = { index: Int, content: Provicence ->
                    println("Provience => index = $index, content = $content")
                    selectedProvince = content
                    provinceIndex.intValue = index
                }
            )
            Spacer(modifier = Modifier.width(15.dp))
            // Picking a city restarts only the area effect; the province and its wheel are left
            // unchanged.
            ScrollSelector(
                modifier = Modifier.fillMaxHeight().weight(1f),
                items = { cities ?: emptyList() },
                currentIndex = cityIndex,
                onItemSelected = { index: Int, content: City ->
                    println("City => index = $index, content = $content")
                    selectedCity = content
                    cityIndex.intValue = index
                }
            )
            Spacer(modifier = Modifier.width(15.dp))
            // No effect depends on the area, so a choice here changes only selectedArea and its
            // index.
            ScrollSelector(
                modifier = Modifier.fillMaxHeight().weight(1f),
                items = { areas ?: emptyList() },
                currentIndex = areaIndex,
                onItemSelected = { index: Int, content: Area ->
                    println("Area => index = $index, content = $content")
                    selectedArea = content
                    areaIndex.intValue = index
                }
            )
        }
    }
}
