package app.di

import android.content.Intent
import android.util.Log
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.PrivacyActivity

class PolicyDialogHandler(private val policyStore: f2.b_2, private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Both keys are checked in turn, so one value can open both pages.
        dc.w_2.U0(policyStore.a(value, value, "use_policy"))?.let {
            Log.d("index", "用户协议, ${it.a}")
            // The extra "type" picks the page: 0 for the user agreement, 1 for the privacy policy.
            activity.startActivity(Intent(activity, PrivacyActivity::class.java).putExtra("type", 0))
        }
        dc.w_2.U0(policyStore.a(value, value, "privacy_policy"))?.let {
            Log.d("index", "隐私政策, ${it.a}")
            activity.startActivity(Intent(activity, PrivacyActivity::class.java).putExtra("type", 1))
        }
    }
}
