/*
 * Lays out the goods grid in two fixed columns, with 16dp side padding and 16dp gaps both ways.
 */
package app.pointorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import app.integral.IntegralSignViewModel

// Refresh box content: a two-column goods grid
@Composable
fun GoodsPagerItem(viewModel: IntegralSignViewModel, columns: Int, onItemClick: (GoodsInfo) -> Unit, navigator: NavController) {
    // The columns argument does not set the grid width. It is passed on to GoodsGridContent, which
    // uses it to pick the goods list.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        content = GoodsGridContent(viewModel, columns, onItemClick, navigator)
    )
}
