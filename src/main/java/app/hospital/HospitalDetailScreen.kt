package app.hospital

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.theme.dividerColor
import app.hospital.physical.HospitalViewModel

@Composable
fun HospitalDetailScreen(
    viewModel: HospitalViewModel, nav: r2.c_2, host: CoroutineScope,
    theme: k0.o3, context: Context, navigator: x4.i_2,
) {
    // The whole page scrolls as one column. This lets the exam list sit below the info sections
    // without a nested lazy list.
    Column(modifier = Modifier.withTopPadding().fillMaxSize()
        .verticalScroll(rememberScrollState())) {
        // If no hospital is loaded, banner is null and the image shows only its divider-colored
        // background.
        val banner = viewModel.uiState.hospital?.banner

        // With FillWidth the height follows the image's aspect ratio. The padding is only on the
        // end side, so the banner reaches the start edge.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(banner).build(),
            contentDescription = "",
            modifier = Modifier.padding(end = 16.dp).clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.dividerColor),
            contentScale = ContentScale.FillWidth,
        )
        // Each section card gets the same horizontal inset, and an 11.5dp spacer follows each one.
        coloredShadow(Modifier.padding(horizontal = 16.dp)) {
            HospitalBasicInfoSection(nav, viewModel, host, theme, context)
        }
        Spacer(Modifier.size(11.5.dp))
        coloredShadow(Modifier.padding(horizontal = 16.dp)) {
            HospitalDetailSection(viewModel)
        }
        Spacer(Modifier.size(11.5.dp))
        coloredShadow(Modifier.padding(horizontal = 16.dp)) {
            HospitalNoticeSection(viewModel)
        }
        Spacer(Modifier.size(11.5.dp))

        //体检项目列表
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // A null list draws no items. Each item gets its own divider card with a spacer after
            // it, and all of them are composed at once.
            viewModel.uiState.physicalList?.forEach { physicalInfo ->
                coloredShadow(Modifier.fillMaxWidth()) {
                    PhysicalItemContent(navigator, physicalInfo, context, viewModel)
                }
                Spacer(Modifier.size(11.5.dp))
            }
        }
    }
}
