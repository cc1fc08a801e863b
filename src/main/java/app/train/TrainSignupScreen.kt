/*
 * Shows the signup summary as a full-width ConstraintLayout with 15dp padding that holds the train
 * info section.
 */
package app.train

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velbetia.keeper.api.bean.train.Project
import com.velbetia.keeper.api.bean.train.TrainInfo

@Composable
fun TrainSignupScreen(trainInfo: TrainInfo, project: Project?) {
    ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)) {
        // TrainInfoSection needs this ConstraintLayout scope as its receiver.
        TrainInfoSection(trainInfo, project)
    }
}
