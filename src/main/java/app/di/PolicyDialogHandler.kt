/*
 * Handles a tap at a character offset in the policy text and opens PrivacyActivity, with type 0
 * for a use_policy annotation or type 1 for a privacy_policy annotation.
 */
package app.di

import android.content.Intent
import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.PrivacyActivity

class PolicyDialogHandler(private val policyStore: AnnotatedString, private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Start and end are both the tapped offset, so only annotations covering that character
        // match. With no match nothing opens, and if both tags cover it, both activities start.
        policyStore.getStringAnnotations("use_policy", value, value).firstOrNull()?.let {
            Log.d("index", "用户协议, ${it.item}")
            activity.startActivity(Intent(activity, PrivacyActivity::class.java).putExtra("type", 0))
        }
        policyStore.getStringAnnotations("privacy_policy", value, value).firstOrNull()?.let {
            Log.d("index", "隐私政策, ${it.item}")
            activity.startActivity(Intent(activity, PrivacyActivity::class.java).putExtra("type", 1))
        }
    }
}
