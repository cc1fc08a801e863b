/*
 * Draws one curriculum row: a white, full-width strip 100 dp tall that holds a 40 dp thumbnail and
 * the name. Tapping the row runs CurriculumClickAction. The row receives the whole list plus an
 * index rather than one item, and looks the item up itself.
 */
package app.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.exam.viewmodel.SecondViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

@Composable
fun CurriculumItemContent2(
    curriculumList: List<CurriculumKind.Curriculum>,
    viewModel: NavHostController,
    chapterViewModel: SecondViewModel,
    index: Int,
) {
    // An index outside curriculumList throws; CurriculumListBuilder2 only passes indexes from 0 to
    // size - 1.
    val curriculum = curriculumList[index]
    // clickable comes after height and fillMaxWidth, so a tap anywhere on the full-width, 100 dp
    // row triggers the action.
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(100.dp)
            .fillMaxWidth()
            .clickable(onClick = CurriculumClickAction(viewModel, curriculum, chapterViewModel)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads curriculum.imgUrl and shows ic_img_error if loading fails.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(curriculum.imgUrl)
            .error(R.mipmap.ic_img_error)
            .build()
        // With 20 dp of padding on every side around a 40 dp image, the image takes 80 dp of the
        // 100 dp row height and is centred vertically.
        AsyncImage(
            model = imageRequest,
            contentDescription = curriculum.imgUrl,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 20.dp)
                .wrapContentSize()
                .size(40.dp)
                .clip(MaterialTheme.shapes.small),
            contentScale = ContentScale.Crop,
        )
        // Name text gets top 20 and end 20 padding; start and bottom stay at 0.
        // Limited to three lines, cut with an ellipsis.
        Text(
            text = curriculum.name,
            modifier = Modifier.padding(top = 20.dp, end = 20.dp),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
