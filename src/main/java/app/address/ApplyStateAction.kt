package app.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mine.vm.ContactType
import app.mine.vm.JoinUsViewModel

@Composable
private fun OrderItemTwo(viewModel: JoinUsViewModel, contactType: ContactType){
    Box(modifier = Modifier.clickable {
        // The state is replaced with a copy, not changed in place, so observers of uiState see a
        // new value and recompose.
        viewModel.uiState.value = viewModel.getState().copy(contactType = contactType)
    })
}
