/*
 * Builds the training search bar. SearchBarContent keeps the typed text in local state, starting
 * from the view model's searchText, and passes it to SearchInput. Only the onNavigateBack path
 * sends TrainListEvent.Search with the value, then hides the keyboard and clears focus.
 * SearchDecorationBox is the layout around the inner text field: a search icon, the hint or the
 * text, and a clear icon.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.hintText
import app.theme.pageBackground
import app.theme.rounded
import com.velbetia.keeper.R
import training.apply.ApplyOnlineViewModel
import training.apply.TrainListEvent

/**
 * The search page's bar: the search field, focused by focusRequester; the keyboard's search key
 * searches the training list for the text and closes the keyboard.
 */
@Composable
fun SearchBarContent(
    focusRequester: FocusRequester,
    viewModel: ApplyOnlineViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    // remember seeds the text only once per composition, so later changes to searchText do not
    // overwrite what the user is typing. Typing reaches the view model only when a search is sent.
    var text by remember { mutableStateOf(viewModel.getState().searchText.orEmpty()) }
    SearchInput(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(38.dp)
            .focusRequester(focusRequester),
        value = text,
        onValueChange = { text = it },
        onNavigateBack = { value ->
            viewModel.onAction(TrainListEvent.Search(value))
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    )
}

/**
 * The field's look: search icon, the hint "学校名称/课程名称" while empty, and a clear icon while
 * there is text.
 */
@Composable
fun SearchDecorationBox(value: String, onValueChange: (String) -> Unit, innerTextField: @Composable () -> Unit) {
    // The background and rounded shape come before the padding, so the fill also covers the 12dp
    // inner margins.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.pageBackground, MaterialTheme.shapes.rounded)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty contentDescription gives the icon no spoken label.
        Image(painterResource(R.mipmap.tab_icon_search), contentDescription = "", modifier = Modifier.size(16.dp))
        // The weighted box takes the width left between the two icons, which keeps the clear icon
        // at the end.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            if (value.isEmpty()) {
                Text("学校名称/课程名称", color = MaterialTheme.colorScheme.hintText, style = MaterialTheme.typography.titleSmall)
            }
            innerTextField()
        }
        // Tapping the clear icon only calls onValueChange with an empty string, and the hint
        // returns because value is then empty.
        if (value.isNotEmpty()) {
            Image(
                painterResource(R.mipmap.icon_del),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onValueChange("") }
            )
        }
    }
}
