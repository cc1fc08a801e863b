/*
 * Turns a character offset in the annotated policy text into navigation. An annotation tagged
 * use_policy or privacy_policy at that offset opens the comm_web route with a fixed page address.
 */
package app.login

import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.screens.navigateToRoute

class PolicyDialogLambda(private val userPolicyDb: AnnotatedString, private val navController: NavHostController): Function1<Int, Unit>{
    override fun invoke(userId: Int) {
        // The range is the single offset userId..userId, so only annotations covering that
        // character match, and firstOrNull takes the first one.
        val userPolicy = userPolicyDb.getStringAnnotations(
            "use_policy",
            userId,
            userId
        ).firstOrNull()
        if (userPolicy != null) {
            Log.d("index", "用户协议, " + userPolicy.item)
            navController.navigateToRoute(
                "comm_web",
                args = listOf(
                    "url" to "https://web.example/h5/plain/yhxy"
                )
            )
        }

        // This is checked independently of the first branch, so an offset inside both tags
        // navigates twice, and an offset in neither tag does nothing.
        val privacyPolicy = userPolicyDb.getStringAnnotations(
            "privacy_policy",
            userId,
            userId
        ).firstOrNull()
        if (privacyPolicy != null) {
            Log.d("index", "隐私政策, " + privacyPolicy.item)
            navController.navigateToRoute(
                "comm_web",
                args = listOf(
                    "url" to "https://web.example/h5/plain/yszc"
                )
            )
        }
    }
}
