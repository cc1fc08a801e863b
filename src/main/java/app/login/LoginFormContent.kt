/*
 * Draws the trailing controls of one login input row, each shown only when its condition holds: a
 * visibility toggle for password keyboards, a clear button while the text is non-empty, an SMS
 * code button and a tappable image code. The controls appear left to right in that order, and any
 * combination can show at once. The caller owns all state: showVal is flipped in place here, while
 * the text and the countdown change only through the callbacks, so the parent must pass new values
 * back to recompose.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableLongStateOf
import app.screen.throttledClickable
import app.theme.buttonShape
import app.theme.primaryButtonColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Opting in is required because kotlin.io.encoding.Base64, used below to decode the image code, is
 * marked experimental.
 */
@OptIn(ExperimentalEncodingApi::class)
@Composable
internal fun LoginFormContent(
    keyboardOptions: KeyboardOptions,
    showVal: MutableState<Boolean>,
    phoneNumber: String,
    onPhoneNumberChange:(String) -> Unit,
    showAgreement: Boolean,
    showAgreementVal: String,
    showCode: Boolean, showImageCode: String?,
    onSms: () -> Unit, onLogin: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Password fields get a visibility toggle
        if (keyboardOptions.keyboardType == KeyboardType.Password ||
            keyboardOptions.keyboardType == KeyboardType.NumberPassword
        ) {
            // The icon follows showVal, so the caller's field can read the same state to mask or
            // reveal text. The remembered lambda keeps one click handler across recompositions and
            // reads the current value only at click time.
            Image(
                painter = painterResource(
                    if (showVal.value) R.mipmap.login_icon_code_selected else R.mipmap.login_icon_code_default
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .throttledClickable(remember {
                        { showVal.value = !showVal.value }
                    })
            )
        }
        // Clearing sends the empty text out through onPhoneNumberChange instead of editing it
        // here. The button disappears only after the parent passes the empty text back in.
        if (phoneNumber.length > 0) {
            Spacer(modifier = Modifier.size(10.dp))
            Image(
                painter = painterResource(R.mipmap.icon_del),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .padding(2.dp)
                    .throttledClickable {
                        onPhoneNumberChange("")
                    }
            )
        }

        // The SMS button is enabled only while showAgreementVal (the countdown) is empty; it shows
        // the countdown as its label, or the default code-button text while it is empty.
        if (showAgreement) {
            Spacer(modifier = Modifier.width(10.dp))
            // Remembered so the long value, starting at 0, survives recomposition and
            // ThrottledClick receives the same state object on every redraw.
            val lastSmsClick = remember { mutableLongStateOf(0L) }
            val onSmsClick = ThrottledClick(lastSmsClick, onSms)
            Button(
                onClick = onSmsClick,
                modifier = Modifier.size(80.dp, 27.dp),
                enabled = showAgreementVal.isEmpty(),
                shape = MaterialTheme.shapes.buttonShape,
                colors = primaryButtonColors(),
                contentPadding = PaddingValues(0.dp)
            ) {
                CodeButtonLabel(showAgreementVal)
            }
        }

        // When showCode is on but showImageCode is null or not a PNG data URI, only the spacer is
        // drawn.
        if (showCode) {
            Spacer(modifier = Modifier.width(10.dp))

            // The image code arrives as a PNG data URI
            showImageCode?.let { base64Image ->
                if (base64Image.startsWith("data:image/png;base64,")) {
                    // substringAfter keeps everything after the first "base64,", and the decoded
                    // bytes are handed to Coil as the image model, with no file or URL involved.
                    val imageBytes = Base64.Default.decode(base64Image.substringAfter("base64,"))
                    // Tapping the image calls onLogin. It uses the same 80 by 27 dp size as the
                    // SMS button, with a light gray rounded background behind the fitted image.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(imageBytes).build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(80.dp, 27.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.LightGray, RoundedCornerShape(4.dp))
                            .throttledClickable(onLogin),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
