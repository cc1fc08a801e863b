/*
 * Holds reusable composable lambdas for the job list screen: a VIP badge image, a small tinted
 * right-arrow icon, a filter label with its icon, and a top bar that builds its own pager state,
 * navigation controller and job view model before passing them to JobPostScreen. Colours come from
 * AppColors for the current Material colour scheme, so they follow theme changes.
 */
package app.job.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.job.viewmodel.JobViewModel
import app.theme.AppColors
import app.screen.AppFonts
import com.velbetia.keeper.R

object JobListLambdas {

    /**
     * The badge fills the height of its parent and sits 3 dp after whatever precedes it.
     */
    val vipIconLambda: @Composable (String) -> Unit = { vipState ->
        Image(
            painterResource(id = R.mipmap.ic_mine_vip_01),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 3.dp)
                .fillMaxHeight()
        )
    }

    val arrowIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.mipmap.list_icon_right_default),
            contentDescription = "",
            tint = AppColors.color(MaterialTheme.colorScheme),
            modifier = Modifier.size(14.dp)
        )
    }

    /**
     * The RowScope receiver lets this be passed straight in as a Row content slot, so the label
     * and its 13 dp icon sit side by side with a 3 dp gap.
     */
    val filterButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            "筛选",
            style = MaterialTheme.typography.labelLarge.copy(
                color = AppColors.color(MaterialTheme.colorScheme),
                fontSize = 15.sp,
                fontWeight = AppFonts.textWeight
            )
        )
        Image(
            painterResource(id = R.mipmap.ic_shaixuan),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 3.dp)
                .size(13.dp)
        )
    }

    /**
     * The pager starts on page 0 with JobListPageCount pages. The controller is remembered per
     * context and the view model once, so both survive recomposition but are created again if this
     * lambda leaves and re-enters composition.
     */
    val topBarLambda: @Composable () -> Unit = {
        val pagerState = rememberPagerState(initialPage = 0, pageCount = JobListPageCount)
        val context = LocalContext.current
        val navController = remember(context) { NavHostController(context) }
        val jobViewModel = remember { JobViewModel() }
        JobPostScreen(
            navController,
            pagerState,
            jobViewModel
        )
    }
}
