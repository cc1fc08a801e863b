/*
 * Renders one card of the points-goods grid, chosen by index: a square cover image, a two-line
 * title, then a row with the point price and an exchange button. Tapping the card passes the goods
 * to onGoodsClick, while the button gets its own handler from GoodsOrderClickAction with the
 * navController. The class is itself the item lambda, so a grid can pass an instance straight to
 * its items call.
 */
package app.pointorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.goods.GoodsInfo
import app.theme.LocalAppColors

/**
 * 积分商品列表项
 */
class GoodsItemContent(
    private val goodsList: List<GoodsInfo>,
    private val onGoodsClick: (GoodsInfo) -> Unit,
    private val navController: NavController,
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be below goodsList.size, so the grid's item count has to come from this
        // same list.
        val goods = goodsList[index]

        // The shadow and the background use the same 8dp rounded shape so the card edge and its
        // shadow line up; clickable covers the whole column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 3.5.dp,
                    shape = RoundedCornerShape(8.dp),
                    ambientColor = Color(0xFFCCCCCC),
                    spotColor = Color(0xFFCCCCCC)
                )
                .background(LocalAppColors.current.background, RoundedCornerShape(8.dp))
                .clickable { onGoodsClick(goods) }
        ) {
            // Only the first poster is shown. With no posters the data is null and the
            // imageBackground colour fills the square set by fillMaxWidth plus aspectRatio(1f),
            // while Crop fills that square without stretching.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(goods.getPosterList().firstOrNull())
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .aspectRatio(1f)
                    .background(LocalAppColors.current.imageBackground),
                contentScale = ContentScale.Crop
            )
            // A null name shows as empty text. Setting both minLines and maxLines to 2 gives every
            // title the same height, so cards in a row line up, and longer names end in an
            // ellipsis.
            Text(
                text = goods.name ?: "",
                modifier = Modifier.padding(11.dp),
                color = LocalAppColors.current.titleText,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
            // The 11dp bottom and side padding match the title's padding, so the price row lines
            // up with the text above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 11.dp)
                    .padding(horizontal = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_integral_gold),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp)
                )
                // weight(1f) lets the price take all the remaining width, which pushes the button
                // to the right end of the row.
                Text(
                    text = goods.pricePoint.toString(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp),
                    color = LocalAppColors.current.pointText,
                    fontSize = 13.sp
                )
                // CircleShape on a 48 by 25 dp button gives a pill shape; zero content padding
                // leaves the full size for the label.
                Button(
                    onClick = GoodsOrderClickAction(navController, goods),
                    modifier = Modifier.size(48.dp, 25.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalAppColors.current.primary,
                        contentColor = LocalAppColors.current.background,
                        disabledBackgroundColor = LocalAppColors.current.pointText
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The label comes from ImmediateExchangeHolder, which is given the button's
                    // RowScope.
                    ImmediateExchangeHolder.composable(this)
                }
            }
        }
    }
}
