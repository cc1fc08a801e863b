/*
 * Opens the phone dialer with the telephone from the job post detail in the view model's UI state;
 * a missing detail or telephone does nothing.
 */
package app.job.ui

import android.content.Context
import com.blankj.utilcode.util.IntentUtils
import app.job.viewmodel.JobPostDetailViewModel

class DialPhoneAction(private val viewModel: JobPostDetailViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        val phone = viewModel.uiState.detail?.telephone
        phone?.let { context.startActivity(IntentUtils.getDialIntent(it)) }
    }
}
