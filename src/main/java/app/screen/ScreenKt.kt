package app.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.base.BaseViewModel
import app.base.ViewEvent
import app.dialog.closeDialog
import app.theme.screenBackground
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.BooleanRef

internal const val TAG = "Screen"

/** Top padding applied by [withTopPadding]. */
// Khoảng đệm phía trên dùng cho withTopPadding
val topPadding: Dp = 56.dp - 2.dp - 2.dp

val defaultSize: FontWeight = FontWeight(350)

/** Applies the top padding. */
// Áp dụng khoảng đệm phía trên
fun Modifier.withTopPadding(): Modifier = this.statusBarsPadding()
    .padding(top = topPadding)

/** Screen scaffold: wires ViewEvents, overlay and disposal. */
// Khung màn hình: kết nối sự kiện, lớp phủ và việc hủy bỏ
@Composable
fun Screen(
    screenName: String,
    viewModel: BaseViewModel? = null,
    onEvent: (ViewEvent) -> Unit = NoOpEventHandler,
    onLaunch: (suspend CoroutineScope.() -> Unit)? = null,
    onDispose: (() -> Unit)? = null,
    overlay: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The flag is a plain BooleanRef rather than state and is recreated on each composition, so
    // setting it on dispose never triggers recomposition.
    val disposed = BooleanRef()
    val loading = remember { mutableStateOf(false) }
    // While loading is true a dialog is shown; its close callback clears the flag.
    closeDialog(loading.value) { loading.value = false }

    // Logs the launch, runs onLaunch, then collects the view model's events
    // Ghi log khi khởi chạy, chạy onLaunch, rồi lắng nghe sự kiện của view model
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition and is cancelled when the
        // screen leaves it.
        Log.i(TAG, "$screenName ---> Launched")
        onLaunch?.invoke(this)
        // collect never returns for a hot flow, so anything placed after it would never run;
        // onLaunch must finish first.
        viewModel?.eventFlow?.collect(EventCollector(loading, onEvent))
    }

    // Logs disposal, marks the screen disposed and runs onDispose
    // Ghi log khi hủy, đánh dấu đã hủy và chạy onDispose
    DisposableEffect(Unit) { ScreenDisposable(screenName,disposed,onDispose) }
    // Content is drawn only while the screen has not been disposed in this composition.
    if (!disposed.element) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.screenBackground)) {
            content()
            // The overlay is drawn after content, so it sits on top inside the Box.
            overlay?.invoke()
        }
    }
}
