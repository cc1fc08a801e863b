package app.invite2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.invite.InviteViewModel
import app.session.UserSession
import app.theme.textColor
import app.ui.BasePage
import app.ui.pagePadding
import app.dialog.SimpleTopAppBar
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R

/**
 * Invite screen: shows the user's download QR code, invitation code with a copy button, and the
 * share step and rule images from the view model's share info.
 */
@Composable
fun InvitePage(
    navCtrl: NavController,
    viewModel: InviteViewModel = hiltViewModel(),
) {
    // Read here in composition because the copy action runs outside composition and cannot read
    // composition locals itself.
    val clipboardManager = LocalClipboardManager.current
    BasePage(
        "InvitePage",
        viewModel,
        onLaunch = {
            // Share info is requested only once the user's invitation code is known
            if (viewModel.state.shareInfo == null) {
                // If the profile or its invitation code is null, nothing is requested and the
                // share images stay empty until a later launch finds a code.
                UserSession.loadUserProfile()
                    ?.invitationCode
                    ?.let { viewModel.loadShareInfo(it) }
            }
        },
        topBar = {
            SimpleTopAppBar(
                title = "邀请有礼",
                onBack = NavBackAction(navCtrl),
            )
        },
    ) {
        // Content alignment is bottom center, so the column overlays the lower part of the
        // background image rather than starting at its top.
        Box(
            modifier = Modifier
                .pagePadding()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Drawn first so the column below is painted on top of it; its scaled height sets the
            // height of the whole scrolling box.
            Image(
                painter = painterResource(id = R.mipmap.ic_integral_bg),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth,
            )
            // The images below have null data until share info arrives, so the column grows once
            // they load.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(viewModel.state.qrCode)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier.size(119.dp),
                    contentScale = ContentScale.FillBounds,
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = "扫码下载船掌柜APP",
                    color = MaterialTheme.colorScheme.background,
                    fontSize = 14.5.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.size(12.dp))
                // Same height and aspect ratio as the copy button below, giving both the same
                // width of about 166 dp (36.5 × 4.554).
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.extraSmall)
                        .height(36.5.dp)
                        .aspectRatio(4.5541315f),
                    contentAlignment = Alignment.Center,
                ) {
                    // When the profile or code is null the label shows the text "null" after the
                    // colon.
                    Text(
                        text = "我的邀请码：${UserSession.loadUserProfile()?.invitationCode}",
                        color = MaterialTheme.colorScheme.textColor,
                        fontSize = 14.67.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(modifier = Modifier.size(14.dp))
                // The copy button is an image; the tap copies the same labelled text that is shown
                // above, not just the bare code.
                Image(
                    painter = painterResource(id = R.mipmap.ic_integral_code_copy),
                    contentDescription = "",
                    modifier = Modifier
                        .height(36.5.dp)
                        .aspectRatio(4.5541315f)
                        .clickable(onClick = CopyInviteCodeAction(clipboardManager)),
                    contentScale = ContentScale.FillHeight,
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Null data while share info is still loading, so nothing is drawn here until
                // then.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(viewModel.state.shareInfo?.shareStepImg)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 17.6.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.FillWidth,
                )
                Spacer(modifier = Modifier.size(16.dp))
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(viewModel.state.shareInfo?.shareRuleImg)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 17.6.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.FillWidth,
                )
                Spacer(modifier = Modifier.size(17.dp))
            }
        }
    }
}
