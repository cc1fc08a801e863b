/*
 * Builds a card area inside an existing ConstraintLayout. It holds two top-right icon buttons, an
 * unread badge shown only when needed, a clickable profile row, a membership strip with a resume
 * button, and a panel with rounded top corners that holds VipCards. Each child gets one of six
 * refs and is anchored either to the parent or to an earlier ref, so the vertical order depends on
 * those links. Display choices come from CommonViewModel.getState() during composition, and every
 * navigation action receives the same NavHostController.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import app.screen.throttledClickable
import app.screens.CommonViewModel
import app.theme.VipGold
import app.theme.AppColors

internal class VipCardContent(
    private val constraints: ConstraintLayoutScope,
    private val userInfo: CommonViewModel,
    private val vipNavController: NavHostController,
    private val background: Drawable?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(constraints) {
            // Destructuring takes six refs, one for each child below. badgeRef is linked only when
            // the badge branch runs.
            val (trailingIconRef, leadingIconRef, badgeRef, topBarRef, vipRowRef, menuPanelRef) = createRefs()

            // The click timestamp is remembered so it survives recomposition. It starts at 0 and
            // is passed, together with the nav controller, to the click wrapper.
            val trailingClickTime = remember { mutableLongStateOf(0L) }
            IconButton(
                onClick = DebouncedClick(trailingClickTime, vipNavController),
                modifier = Modifier
                    .padding(top = 15.dp, end = 24.dp)
                    .size(24.dp)
                    .constrainAs(trailingIconRef) {
                        // Pinned to the parent's top-right corner. Its padding puts it 15dp down
                        // and 24dp in from the end edge.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                content = MineComposables.mineIconSetContent
            )

            val leadingClickTime = remember { mutableLongStateOf(0L) }
            IconButton(
                onClick = DebouncedMessage(leadingClickTime, vipNavController),
                modifier = Modifier
                    .padding(top = 15.dp, end = 14.dp)
                    .size(24.dp)
                    .constrainAs(leadingIconRef) {
                        top.linkTo(parent.top)
                        // Anchoring this icon's end to the trailing icon's start lines the two
                        // icons up from right to left, with the 14dp end padding as the gap
                        // between them.
                        end.linkTo(trailingIconRef.start)
                    },
                content = MineComposables.mineMessageIconContent
            )

            // The badge exists only for a positive count. With msgCount 0 nothing is composed and
            // the message icon shows without a badge.
            if (userInfo.getState().msgCount > 0) {
                Badge(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .offset(x = (-8).dp)
                        .constrainAs(badgeRef) {
                            top.linkTo(leadingIconRef.top)
                            start.linkTo(leadingIconRef.end)
                        },
                    content = { UnreadBadgeContent(userInfo)(this) }
                )
            }

            // The transparent container lets whatever is drawn behind this layout show through the
            // profile row. A tap anywhere on the row goes through throttledClickable to
            // NavigateToMineInfo.
            ListItem(
                headlineContent = MineComposables.nicknameContent,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(topBarRef, ConstrainVerticalChain(trailingIconRef))
                    .throttledClickable(NavigateToMineInfo(vipNavController)),
                supportingContent = { ProfileStatsRow(userInfo, vipNavController) },
                leadingContent = MineComposables.avatarContent,
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )

            // Modifier order matters here. The outer 15dp padding is applied first, so the
            // drawable is painted only inside that inset. The later 14dp horizontal padding then
            // keeps the icon, text and button away from the drawable's edges.
            Row(
                modifier = Modifier
                    .constrainAs(vipRowRef, ConstrainAsBlock(topBarRef))
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp)
                    .drawBehind(DrawableBehindModifier(background))
                    .padding(horizontal = 14.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(com.velbetia.keeper.R.mipmap.ic_mine_vip_01),
                    contentDescription = "",
                    modifier = Modifier.size(21.dp)
                )
                // Weight 1f gives the text all the space left after the icon and the button, which
                // pushes the button to the row's end. When isResumeComplete() is false the text
                // prompts the user to complete membership; otherwise it shows the certified member
                // label.
                Text(
                    text = if (!userInfo.getState().isResumeComplete()) {
                        "完善船掌柜会员身份"
                    } else {
                        "船掌柜认证会员"
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 5.dp),
                    style = MaterialTheme.typography.labelMedium.copy(color = VipGold)
                )
                // Gold is set both as a circular background and as the container colour, so the
                // pill looks gold whatever the button itself draws.
                Button(
                    onClick = MyResumeClickAction(vipNavController),
                    modifier = Modifier
                        .background(VipGold, CircleShape)
                        .height(27.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = VipGold,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    ),
                    contentPadding = PaddingValues(horizontal = 13.dp),
                    content = { ResumeButtonContent(userInfo)(this) }
                )
            }

            // The panel is placed against the membership row through ConstrainVerticalChain. Only
            // its top corners are rounded, at 10dp, and its content starts 10dp below that edge.
            Box(
                modifier = Modifier
                    .constrainAs(menuPanelRef, ConstrainVerticalChain(vipRowRef))
                    .background(
                        AppColors.panelBackground(MaterialTheme.colorScheme),
                        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                    )
                    .padding(top = 10.dp)
            ) {
                VipCards(vipNavController)
            }
        }
    }
}
