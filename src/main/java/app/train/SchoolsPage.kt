/*
 * Lists schools under a row of options. SchoolsPage reads one snapshot of SchoolsViewModel's
 * uiState, draws each option as clickable text, and draws the state's schools in a LazyColumn.
 * Tapping an option stores a copy of the current ui state with aId set to the option's key, then
 * calls getSchoolList(false). Each row is built by SchoolListItemContent, and showSchoolInfoCard
 * draws a card that runs onClick when tapped.
 */
package app.train

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.screen.coloredShadow
import app.theme.secondaryText
import com.velbetia.keeper.api.bean.train.SchoolInfo
import training.apply.SchoolsViewModel

/**
 * 全部院校: the area options as a row of choices, and the schools of the chosen area; a row opens
 * the school's detail.
 */
@Composable
fun SchoolsPage(navCtrl: NavHostController, lazyListState: LazyListState, viewModel: SchoolsViewModel = viewModel()) {
    // This one snapshot decides both which option is highlighted and which schools are listed in
    // this pass.
    val state = viewModel.uiState.value
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null options list leaves the row empty. The option whose key equals state.aId is
            // drawn bold in the primary color, and every other option is normal weight in the
            // secondary color.
            state.options?.forEach { option ->
                Text(
                    text = option.value,
                    modifier = Modifier.clickable {
                        // Choosing an area loads its list, from the cache when it was loaded before.
                        viewModel.setUiState(viewModel.getUiState().copy(aId = option.key))
                        viewModel.getSchoolList(false)
                    },
                    color = if (option.key == state.aId) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondaryText,
                    fontWeight = if (option.key == state.aId) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        // As on the course page, the list moves with the pager's own scrolling.
        LazyColumn(state = lazyListState, userScrollEnabled = false, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // A null school list counts as empty, so no rows are drawn.
            val schools = state.schools.orEmpty()
            // SchoolListItemContent(schools, navCtrl) returns a function of the item scope and
            // index, which is called here at once for each row.
            items(schools.size) { index ->
                SchoolListItemContent(schools, navCtrl)(this, index)
            }
        }
    }
}

/**
 * One school of the list: name, area and address in a shadowed card.
 */
@Composable
fun showSchoolInfoCard(school: SchoolInfo, onClick: () -> Unit) {
    coloredShadow(modifier = Modifier.padding(horizontal = 16.dp), cornerRadius = 10f) {
        // clickable comes before padding(15.dp), so taps on the card's inner padding count too,
        // while the 16dp margin outside the shadow does not.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(15.dp)
        ) {
            Text(school.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(school.aname, color = MaterialTheme.colorScheme.secondaryText, style = MaterialTheme.typography.labelMedium)
            Text(school.address, color = MaterialTheme.colorScheme.secondaryText, style = MaterialTheme.typography.labelMedium)
        }
    }
}
