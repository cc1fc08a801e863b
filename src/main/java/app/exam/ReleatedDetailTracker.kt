/*
 * Opens the "question_releated_detail" route for a chapter item, passing the item's id as "id" and
 * its name as "title".
 */
package app.exam

import androidx.navigation.NavHostController
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.releated.ReleatedChapterItem

class ReleatedDetailTracker(private val navController: NavHostController, private val item: ReleatedChapterItem) : () -> Unit {
    override fun invoke() {
        navController.navigateToRoute("question_releated_detail", listOf("id" to item.id, "title" to item.name))
    }
}
