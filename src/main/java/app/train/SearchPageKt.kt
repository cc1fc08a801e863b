/*
 * Builds a search screen with a transparent status bar, a top bar holding the search field, and
 * the course list below it, all sharing one ApplyOnlineViewModel. On first composition a side
 * effect focuses the search field and raises the soft keyboard. A keyboard listener registered at
 * launch clears focus when the keyboard height drops to zero, and it is unregistered on dispose.
 * SearchInput is the text field itself and fires a callback with the current text when the search
 * key is pressed.
 */
package app.train

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.KeyboardUtils
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.dialog.topAppBarContent
import app.screen.Screen
import training.apply.ApplyOnlineViewModel
import training.apply.TrainListEvent
import app.util.AppLogger

@Composable
fun SearchPage(
    navCtrl: NavHostController,
    viewModel: ApplyOnlineViewModel = viewModel()
) {
    // Runs on every recomposition, so the status bar stays transparent with dark icons while this
    // page shows.
    rememberSystemUiController().setStatusBarColor(color = Color.Transparent, darkIcons = true)
    // Throws ClassCastException if the composition's context is not an Activity.
    val currentActivity = LocalContext.current as Activity
    // Set to true inside the side effect. The recomposition this triggers skips the branch, and
    // remember keeps the flag across later recompositions.
    var imeVisible by remember { mutableStateOf(false) }
    // Passed to SearchBarContent, which must attach it to the field for the requestFocus call
    // below to reach anything.
    val keyboardCloseController = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // 首次组合后请求焦点并弹出软键盘，只执行一次
    if (!imeVisible) {
        // SideEffect runs after the composition is applied, so the requester is already attached
        // when requestFocus is called.
        SideEffect {
            AppLogger.log("ABC", "SideEffect-------------?")
            keyboardCloseController.requestFocus()
            // The keyboard controller can be null, and then only focus is requested.
            keyboardController?.show()
            imeVisible = true
        }
    }
    // A reported height of 0 is taken as the keyboard closing, and clearing focus then leaves the
    // search field inactive.
    val keyboardListener = KeyboardUtils.OnSoftInputChangedListener { height ->
        if (height == 0) focusManager.clearFocus()
    }
    // onLaunch sends TrainListEvent.Reset to the view model before registering the keyboard
    // listener. onDispose removes it again using the activity's window.
    Screen(
        screenName = "SearchPage",
        onLaunch = {
            viewModel.onAction(TrainListEvent.Reset)
            KeyboardUtils.registerSoftInputChangedListener(currentActivity, keyboardListener)
        },
        onDispose = {
            KeyboardUtils.unregisterSoftInputChangedListener(currentActivity.window)
        },
        overlay = {
            topAppBarContent(
                backgroundColor = Color.White,
                modifier = Modifier.wrapContentHeight(),
                elevation = 0.dp,
                actions = {
                    SearchBarContent(keyboardCloseController, viewModel, keyboardController, focusManager)
                },
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(top = 56.dp)
                    .fillMaxSize()
            ) {
                // Reuses CoursePage with a freshly remembered list state and the same view model
                // the search bar uses. The 56 dp top padding keeps the list below the overlaid top
                // bar.
                CoursePage(navCtrl, rememberLazyListState(), true, viewModel)
            }
        },
    )
}

/**
 * Single-line field that fills its modifier's bounds. Its decoration box also receives value and
 * onValueChange.
 */
@Composable
fun SearchInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onNavigateBack: (String) -> Unit
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxSize(),
        enabled = true,
        textStyle = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onNavigateBack(value) }),
        singleLine = true,
        maxLines = 1,
        visualTransformation = VisualTransformation.None,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField -> SearchDecorationBox(value, onValueChange, innerTextField) },
    )
}
