/*
 * Renders one centred text row of a lazy selector list, as wide as the parent and itemPadding
 * pixels high in dp. Two indices set its look. currentIndex picks the row's scale factor from
 * three state holders, while selectedIndex alone decides colour, font size and weight, so the
 * scaled row and the highlighted row can differ. These states are read during composition, so the
 * rows recompose when they change.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.ui.pages.mine.resume.ISelector
import app.theme.textPrimary
import app.theme.textSecondary

internal class SelectorListItem(
    private val density: Density,
    private val itemPadding: Float,
    private val selectorsProvider: () -> List<ISelector>,
    private val selectedIndex: MutableIntState,
    private val textStyle: TextStyle,
    private val selectedPadding: MutableFloatState,
    private val adjacentPadding: MutableFloatState,
    private val contentPadding: PaddingValues,
    private val currentIndex: MutableIntState,
    private val defaultPadding: State<Float>
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        Box(
            modifier = with(item) { Modifier.fillParentMaxWidth() }
                .height(with(density) { itemPadding.toDp() }),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = selectorsProvider().get(index).displayName() ?: "",
                // The current item and the one after it use their own scale, all others share the default one
                modifier = Modifier.scale(
                    when (index) {
                        currentIndex.intValue -> selectedPadding.floatValue
                        currentIndex.intValue + 1 -> adjacentPadding.floatValue
                        else -> defaultPadding.value
                    }
                ).padding(contentPadding),
                style = textStyle.copy(
                    color = if (index == selectedIndex.intValue) {
                        MaterialTheme.colors.textPrimary
                    } else {
                        MaterialTheme.colors.textSecondary
                    },
                    fontSize = if (index == selectedIndex.intValue) 16.sp else 13.sp,
                    fontWeight = if (index == selectedIndex.intValue) FontWeight.Bold else FontWeight.Normal
                )
            )
        }
    }
}
