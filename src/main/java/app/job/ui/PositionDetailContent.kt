/*
 * Renders a position card as one column, top to bottom: an optional badge strip painted over the
 * logo drawable, a title row with job type and salary, tag chips from filterList, a divider, a
 * company row with an optional delete icon, and a footer with advantage tags and a date. time
 * defaults to the position's refreshTime. Nullable text fields fall back to empty strings through
 * orEmpty, so missing data leaves blank text rather than failing.
 */
package app.job.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.job.PositionInfo
import app.theme.InfoFontWeight
import app.theme.SalaryColor
import app.theme.divider
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * @param showBadge 是否显示优选职位标识
 * @param logo Logo
 * @param position [PositionInfo]
 * @param time 卡片底部的日期
 * @param onDelete 删除图标的点击（为空时不显示删除图标）
 */
@Composable
fun PositionDetailContent(
	showBadge: Boolean,
	logo: Drawable?,
	position: PositionInfo,
	time: String? = position.refreshTime,
	onDelete: ((Int) -> Unit)? = null,
) {
	// The 11 dp bottom padding adds space after the footer, separating stacked cards.
	Column(
		modifier = Modifier.padding(bottom = 11.dp),
	) {
		// The badge strip is emitted only when showBadge is true; otherwise the card starts at the
		// title row.
		if (showBadge) {
			// drawBehind runs on each draw pass, and setBounds stretches the drawable to the row's
			// current size, full width by 48 dp. A null logo leaves the strip unpainted.
			Row(
				modifier = Modifier.fillMaxWidth().height(48.dp).drawBehind {
					// 以 logo 作为整行背景
					logo?.let { drawable ->
						drawIntoCanvas { canvas ->
							drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
							drawable.draw(canvas.nativeCanvas)
						}
					}
				},
				verticalAlignment = Alignment.CenterVertically,
			) {
				// Padding comes before size, so this 3 by 16 dp rounded bar gets 11 dp before it
				// and 8 dp after it, next to the badge label.
				Spacer(
					modifier = Modifier.padding(start = 11.dp, end = 8.dp).size(width = 3.dp, height = 16.dp)
						.background(MaterialTheme.colorScheme.background, CircleShape),
				)
				// The badge label is drawn in onPrimary over the logo background.
				Text(
					"\u4f18\u9009\u804c\u4f4d",
					style = MaterialTheme.typography.titleMedium.copy(
						color = MaterialTheme.colorScheme.onPrimary,
						fontWeight = FontWeight.SemiBold,
					),
				)
			}
		}
		// Padding comes before background, so the white fill covers only the inner area and not
		// the 8 to 14 dp margins.
		Row(
			modifier = Modifier.padding(start = 8.dp, top = 14.dp, end = 11.dp, bottom = 13.dp).fillMaxWidth()
				.background(Color.White),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// weight(1f, true) gives the job type all the width left after the salary texts, which
			// pushes them to the row's end.
			Text(
				position.jobType.orEmpty(),
				modifier = Modifier.weight(1f, true),
				style = MaterialTheme.typography.titleMedium.copy(
					color = MaterialTheme.colorScheme.textPrimary,
					fontWeight = FontWeight.Bold,
				),
			)
			Text(
				position.salary2,
				style = MaterialTheme.typography.titleMedium.copy(
					color = SalaryColor,
					fontWeight = FontWeight.Medium,
				),
			)
			// The currency suffix shares the salary color at a smaller 12 sp size.
			Text(
				position.salaryCurrency.orEmpty(),
				modifier = Modifier.offset(y = 0.dp),
				style = MaterialTheme.typography.titleMedium.copy(
					color = SalaryColor,
					fontSize = 12.sp,
					fontWeight = FontWeight.Medium,
				),
			)
		}
		Row(modifier = Modifier.padding(start = 11.dp)) {
			// Each filterList entry becomes one chip, in list order, and a null entry gives an
			// empty chip. The padding after background insets the text 8 by 3.5 dp inside the
			// tinted shape.
			position.filterList.forEach { item -> Text(
				item.orEmpty(),
				modifier = Modifier.padding(end = 8.dp)
					.background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(3))
					.padding(horizontal = 8.dp, vertical = 3.5.dp),
				style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.secondary),
			)
			}
		}
		// padding(11.dp) applies on every side, so the divider is inset 11 dp horizontally and has
		// 11 dp of space above and below.
		HorizontalDivider(
			modifier = Modifier.padding(11.dp),
			thickness = 1.5.dp,
			color = MaterialTheme.colorScheme.divider,
		)
		Row(
			modifier = Modifier.padding(start = 11.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(
				position.companyName.orEmpty(),
				modifier = Modifier.padding(end = 4.dp),
				style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.textPrimary),
			)
			Image(
				painter = painterResource(R.mipmap.ic_mine_vip_01),
				contentDescription = "",
				modifier = Modifier.size(14.dp),
			)
			// The delete icon sits at the row's end; a tap hands the position's id to onDelete.
			if (onDelete != null) {
				// The weighted spacer takes the leftover width and exists only together with the
				// icon, so without onDelete the row holds just the name and image.
				Spacer(modifier = Modifier.weight(1f))
				// clickable comes after padding and size, so the tap area is the 14 by 15 dp icon
				// and excludes the 13 dp end padding.
				Image(
					painter = painterResource(R.mipmap.ic_post_del),
					contentDescription = "",
					modifier = Modifier.padding(end = 13.dp).size(14.dp, 15.dp)
						.clickable(onClick = PositionClickAction3(position, onDelete)),
				)
			}
		}
		Row(
			modifier = Modifier.padding(start = 11.dp, top = 11.dp, end = 11.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The advantage tags take the spare width, which leaves the date at the row's end.
			Text(
				position.advantageTagShow,
				modifier = Modifier.weight(1f, true),
				style = MaterialTheme.typography.labelMedium.copy(
					color = MaterialTheme.colorScheme.textSecondary,
					fontWeight = InfoFontWeight,
				),
			)
			// Only the text before the first T is kept, so a value like yyyy-MM-ddTHH:mm:ss shows
			// as yyyy-MM-dd. A value without T shows whole, and a null time shows nothing.
			Text(
				time?.substringBefore("T").orEmpty(),
				style = MaterialTheme.typography.labelMedium.copy(
					color = MaterialTheme.colorScheme.textSecondary,
					fontWeight = InfoFontWeight,
				),
			)
		}
	}
}
