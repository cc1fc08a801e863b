/*
 * Composes one school detail section in order. First comes SchoolDetailBody, built from getter and
 * action objects that all wrap the same view state. Then comes a header row with a small colored
 * bar beside a fixed title. Last, a loading placeholder appears whenever the view state has no
 * training entries.
 */
package app.train

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jf.e0_2
import k0.o3
import training.apply.SchoolDetailViewState

class TrainingIntroItem(val viewModel: SchoolDetailViewState, val navController: e0_2, val scrollState: o3, val context: Context) {
    @Composable
    fun Content() {
        // Each getter and ScreenActions receive the same viewModel, while LaunchCoroutineAction
        // pairs the scroll state with navController.
        SchoolDetailBody(SchoolBannerGetter(viewModel), SchoolNameGetter(viewModel), SchoolAddressGetter(viewModel), SchoolProfileText(viewModel), LaunchCoroutineAction(scrollState, navController), ScreenActions(viewModel, context))
        // Section header: a small colored bar followed by the title
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(3.dp, 17.dp)
                    .background(MaterialTheme.colorScheme.a, g0.f_2.a)
            )
            // Leaves an 8dp gap between the 3dp by 17dp bar and the title text.
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "培训介绍",
                style = sectionTitleStyle()
            )
        }
        // A null list and an empty list both show SchoolDetailLoading. Any entries skip it, and
        // nothing in this method composes the entries themselves.
        if (viewModel.trainList.isNullOrEmpty()) {
            SchoolDetailLoading()
        }
    }
}
