package app.home

import androidx.compose.runtime.Composer

// Re-runs the menu group with the captured arguments when its scope recomposes.
internal class SelectionSectionContent(
    private val title: String,
    private val subtitle: String,
    private val items: List<Pair<Int, String>>,
    private val onItemSelected: (String) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // The scope's incoming flags are ignored; the captured changed value is reused with bit 1
        // forced on before being passed on.
        MineMenuGroup(title, subtitle, items, onItemSelected, composer, RecomposeFlags.update(changed or 1))
    }
}
