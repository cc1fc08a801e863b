package app.resume

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.resume.vm.ResumeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the body of a modal bottom sheet for the current resume edit request. It holds the sheet
 * state, the request state, the view model and a coroutine scope so each picker can confirm
 * through the view model and then hide the sheet.
 */
class ModalSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val contentState: MutableState<HomeUiState>,
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
) {

    /**
     * Called from the sheet's content slot; the column scope is accepted but not used, since
     * everything is laid out inside a full-size Box.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // Dispatches on the ordinal of the current HomeUiState, so reordering the enum's
            // constants changes which sheet each request opens. Ordinals outside 0..20 render
            // nothing.
            when (contentState.value.ordinal) {
                0 -> {
                    // Unchecked cast: the list's elements are not checked here, so a list of
                    // another element type only fails later when an element is read as
                    // OptionItem2.
                    val items = (contentState.value.items as List<OptionItem2>)
                    // The key passed here also keys the picker's remembered selection, so a new
                    // key resets the highlighted row to the first item.
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            // Confirm reaches the view model first and the hide is then launched
                            // in the scope. A hide that is cancelled or never finishes does not
                            // undo the confirmed value.
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                1 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                2 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    // Preset pickers take their current choice from the view model's basic section
                    // instead of a key, so the preselection follows saved data rather than the
                    // request.
                    PresetPickerSheet.show(
                        viewModel.uiState.basicSection.selectedOption, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // The date branch reads neither items nor key from the request; only the chosen
                // date goes to the view model.
                3 -> {
                    DatePickerDialog.show(
                        { scope.launch { sheetState.hide() } },
                        { date ->
                            viewModel.onConfirm(date)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                4 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                5 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                6 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                7 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                8 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                9 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                10 -> {
                    // Free text entry starts from the request's inputValue and hands the edited
                    // string back unchanged.
                    InputSheet.show(
                        contentState.value.inputValue,
                        { scope.launch { sheetState.hide() } },
                        { value ->
                            viewModel.onConfirm(value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                11 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                12 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                13 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                14 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    // Both intention branches share one items list but preselect from different
                    // fields, first and second.
                    PresetPickerSheet.show(
                        viewModel.uiState.intentionSection.firstOption, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                15 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    PresetPickerSheet.show(
                        viewModel.uiState.intentionSection.secondOption, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                16 -> {
                    InputSheet.show(
                        contentState.value.inputValue,
                        { scope.launch { sheetState.hide() } },
                        { value ->
                            viewModel.onConfirm(value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                17 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                18 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                19 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    // Ordinal 19 preselects the experience section's second option and 20 its
                    // first, the reverse of the intention branches; swapping them would change
                    // which field each sheet shows as current.
                    PresetPickerSheet.show(
                        viewModel.uiState.experienceSection.secondOption, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                20 -> {
                    val items = (contentState.value.items as List<OptionItem2>)
                    PresetPickerSheet.show(
                        viewModel.uiState.experienceSection.firstOption, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                else -> {}
            }
        }
    }

}
