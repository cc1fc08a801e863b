package app.resume

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.resume.vm.ResumeViewModel
import app.ui.pageStyle
import app.settings.PwdDivider
import k0.o3
import kotlinx.coroutines.CoroutineScope

@Composable
fun ResumeContent(
    viewModel: ResumeViewModel,
    scope: CoroutineScope,
    stepState: MutableState<ResumeSectionType?>,
    sheetState: o3,
    destinationLabelMap: SnapshotStateMap<String, String>,
    originLevelFlag: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.pageStyle().fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Takes the remaining height and scrolls, keeping the divider and bar below always
        // visible.
        Column(
            modifier = Modifier.weight(1F).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sections run in the order basic info, job intention, work experience, certificates;
            // the certificate handler requires the first two to be filled.
            ResumeHint()
            // 1. 基本信息
            BasicInfoSection(
                ResumeBasicSubmitAction(
                    viewModel,
                    scope,
                    stepState,
                    sheetState
                )
            )
            PwdDivider(
                Modifier.padding(
                    horizontal = 16.dp
                )
            )
            JobIntentionCard(
                ResumeJobSubmitAction(
                    viewModel,
                    scope,
                    stepState,
                    sheetState
                )
            )
            PwdDivider(
                Modifier.padding(
                    horizontal = 16.dp
                )
            )
            // The delete action is remembered so the same instance survives recomposition; the
            // save validation is rebuilt on each pass.
            WorkExperienceList(
                remember {
                    WorkExperienceDeleteAction(
                        destinationLabelMap,
                        originLevelFlag
                    )
                },
                ResumeSaveValidation(
                    viewModel,
                    scope,
                    stepState,
                    sheetState
                )
            )
            PwdDivider(
                Modifier.padding(
                    horizontal = 16.dp
                )
            )
            // Certificate taps go through ResumeValidateStep, which opens the edit form only after
            // basic info and job intention exist.
            CertificateList(
                remember {
                    SeamanCertDeleteAction(
                        destinationLabelMap,
                        originLevelFlag
                    )
                },
                ResumeValidateStep(
                    sheetState,
                    stepState,
                    viewModel,
                    scope
                )
            )
        }
        // The shadowed divider separates the scrolling content from the fixed bar at the bottom.
        PwdDivider(Modifier.shadow(4.dp))
        ResumeRefreshBar()
    }
}
