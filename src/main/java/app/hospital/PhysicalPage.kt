/*
 * Builds the scrollable physical-exam detail page: a banner image taken from the view model's
 * current state, then four shadowed cards for the hospital, the project introduction, the notices
 * and the service notice, with fixed spacing between them. The constructor holds everything the
 * cards need. Only the hospital card gets the navigation controller, coroutine scope, bottom sheet
 * state and context. The other cards take just the view model, and the service notice card also
 * gets the background drawable.
 */
package app.hospital

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import app.screen.coloredShadow
import app.screen.withTopPadding
import app.theme.ThemeColors
import app.hospital.physical.PhysicalDetailViewModel

/**
 * The opt-in is needed because ModalBottomSheetState comes from the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
class PhysicalPage(
    private val viewModel: PhysicalDetailViewModel,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val pageState: ModalBottomSheetState,
    private val context: Context,
    private val backgroundDrawable: Drawable?
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier
        // Scrollable column filling the page
        val columnModifier = modifier.withTopPadding().fillMaxSize().verticalScroll(rememberScrollState())
        // These local copies are what the hospital card lambda captures.
        val navigation = navController
        val coroutineScope = scope
        val pagerState = pageState
        val pageContext = context
        Column(columnModifier) {
            // Banner image
            // The banner URL is read from the current state, so a null info or a null banner gives
            // a request with no data.
            val state = viewModel.currentState
            val banner = state.physicalInfo?.banner
            val request = ImageRequest.Builder(LocalContext.current).data(banner).build()
            // The banner gets only an end padding of 16 dp, while each card below gets 16 dp on
            // both sides.
            val padding = 16f
            AsyncImage(
                model = request,
                contentDescription = "",
                modifier = modifier.padding(end = padding.dp).clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.secondaryBackground(MaterialTheme.colorScheme)),
                contentScale = ContentScale.FillWidth,
            )

            coloredShadow(modifier.padding(horizontal = padding.dp)) {
                // The content object is built and invoked at once inside the shadow lambda,
                // whereas ProjectIntroContent is passed as the content itself.
                HospitalCardContent(viewModel, navigation, coroutineScope, pagerState, pageContext)()
            }
            // 11.5 dp separates each pair of cards, and the last card is followed by 20 dp
            // instead.
            val cardSpacing = 11.5f
            Spacer(modifier.size(cardSpacing.dp))
            coloredShadow(modifier.padding(horizontal = padding.dp), content = ProjectIntroContent(viewModel))
            Spacer(modifier.size(cardSpacing.dp))
            coloredShadow(modifier.padding(horizontal = padding.dp)) {
                NoticeContent(viewModel)()
            }
            Spacer(modifier.size(cardSpacing.dp))
            coloredShadow(modifier.padding(horizontal = padding.dp)) {
                ServiceNoticeContent(viewModel, backgroundDrawable)
            }
            Spacer(modifier.size(20.dp))
        }
    }
}
