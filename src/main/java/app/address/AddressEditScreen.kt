package app.address

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.dialog.SimpleTopAppBar

@Composable
fun AddressEditScreen(presenter: NavController) {
    // The top bar dismiss uses RetryAction, which calls m on the navigator.
    SimpleTopAppBar(title = "编辑收件地址", onBack = RetryAction(presenter))
}
