/*
 * Renders a company's credential images as one horizontally scrolling row. The view model's
 * current detail supplies a comma-separated credentials string, which is split into image URLs.
 * Each URL is loaded with Coil into a cropped 110 by 75 dp tile, with a background color behind
 * it, and tiles are separated by 5 dp spacers.
 */
package app.job.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.job.viewmodel.JobCompanyDetailViewModel
import app.theme.imageBackground
import coil.compose.AsyncImage
import coil.request.ImageRequest

class CredentialTagsItem(private val companyViewModel: JobCompanyDetailViewModel) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.padding(start = 0.dp))
            // A null detail or null credentials gives an empty list and an empty row, and "a,b"
            // gives two URLs. An empty string still splits into one empty URL, so one tile is
            // drawn.
            val imageUrls = companyViewModel.getState().detail?.credentials?.split(",").orEmpty()
            imageUrls.forEachIndexed { index, item ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(item).build(),
                    contentDescription = "",
                    modifier = Modifier.size(110.dp, 75.dp).background(MaterialTheme.colorScheme.imageBackground),
                    contentScale = ContentScale.Crop
                )
                // Spacers go only between tiles: with 3 URLs, indices 0 and 1 get one and the last
                // gets none.
                if (index < imageUrls.size - 1) {
                    Spacer(modifier = Modifier.padding(start = 5.dp))
                }
            }
        }
    }
}
