/*
 * Defines the splash screen body: a full-size box painted with the theme background that shows the
 * launch image stretched to the screen width.
 */
package app.di

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.screen.throttledClickable
import com.velbetia.keeper.R

val splashComposable: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).throttledClickable(SplashEmptyAction.instance)) {
        // FillWidth keeps the image's aspect ratio, so its drawn height depends on the screen
        // width.
        Image(painter = painterResource(R.mipmap.launch_screen), contentDescription = "", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
    }
}
