/*
 * Renders a modal bottom sheet's content, choosing a picker by the ordinal of the PickerState held
 * in contentState. Each branch shows an item list, a date picker, an address picker or a position
 * grid. Cancel only hides the sheet; confirm first passes the result to a
 * ResumeViewModel.onConfirm overload and then hides it. hide suspends, so every hide runs in a
 * coroutine launched from the supplied scope. contentState is read on each composition, so
 * assigning a new value swaps the picker shown.
 */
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
 * Holds the sheet state, the current picker request, the view model that receives results and the
 * scope used to launch hide calls.
 */
class ModalSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val contentState: MutableState<PickerState>,
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
) {

    /**
     * As an operator invoke, an instance can be called like a composable lambda with the sheet's
     * ColumnScope.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The Box fills the whole sheet, so each picker lays out inside the full available width
        // and height.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // Dispatches on the ordinal of the current PickerState, so reordering the enum's
            // constants changes which sheet each request opens. Ordinals outside 0..20 render
            // nothing.
            when (contentState.value.ordinal) {
                // Ordinals 0, 1, 4 to 9, 11 to 13, 17 and 18 all show the same list picker from
                // the request's key and items; they differ only in which enum constant led here.
                0 -> {
                    // Unchecked cast: the list's elements are not checked here, so a list of
                    // another element type only fails later when an element is read as
                    // ContentSelectorItem.
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    // Passing the request's key makes the picker reset to the first item when a
                    // request with a different key arrives; the same key keeps the previous
                    // choice.
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            // The view model is updated synchronously, before the hide coroutine
                            // is launched, so the result is stored before the sheet starts
                            // closing.
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Same list picker as ordinal 0; the result goes to the two-argument onConfirm.
                1 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Birthday picker: the date shown as current comes from resumeForm.birthday.
                2 -> {
                    // The request's items are still cast and passed to DatePickerDialog alongside
                    // the preselected value.
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    // Date pickers take their current choice from the view model's form
                    // instead of a key, so the preselection follows saved data rather than the
                    // request.
                    DatePickerDialog.show(
                        viewModel.getState().resumeForm.birthday, items,
                        { scope.launch { sheetState.hide() } },
                        { year, month, day ->
                            viewModel.onConfirm(year, month, day)
                            // Confirm delivers year, month and day as three separate values to the
                            // three-argument onConfirm, then hides the sheet.
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // The address branch reads neither items nor key from the request; only the chosen
                // region goes to the view model.
                3 -> {
                    // Cancel hides the sheet; confirm passes province, city and area on and then
                    // hides it, in the same order as the other branches.
                    AddressPicker(
                        { scope.launch { sheetState.hide() } },
                        { province, city, area ->
                            viewModel.onConfirm(province, city, area)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // List picker again; ordinals 4 through 9 repeat the ordinal 0 wiring unchanged.
                4 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Same key-and-items list picker; the chosen index arrives already offset by
                // ItemPickerSheet.
                6 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // List picker; only the request's key and items vary between these branches.
                8 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    // The position grid lists the departments' positions and hands the chosen
                    // string back unchanged.
                    pickerDialog(
                        SeamanOptions.positionsWithCategory,
                        { scope.launch { sheetState.hide() } },
                        { value ->
                            viewModel.onConfirm(value)
                            // The grid's single string result goes to the one-argument onConfirm
                            // before the sheet is hidden.
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Ordinals 11 to 13 repeat the list picker wiring.
                11 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    ItemPickerSheet.showItemPicker(
                        contentState.value.key, items,
                        { scope.launch { sheetState.hide() } },
                        { index, value ->
                            viewModel.onConfirm(index, value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // List picker; items come from the request, so an empty list fails inside
                // showItemPicker.
                13 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    // Both certificate date branches share one items list but preselect from different
                    // fields, first and second.
                    DatePickerDialog.show(
                        viewModel.getState().seamanCertForm.issueDate, items,
                        { scope.launch { sheetState.hide() } },
                        { year, month, day ->
                            viewModel.onConfirm(year, month, day)
                            // The certificate issue date is confirmed through the same
                            // three-argument overload used for the birthday.
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Due-date branch: same wiring as ordinal 14, but it preselects
                // seamanCertForm.dueDate.
                15 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    DatePickerDialog.show(
                        viewModel.getState().seamanCertForm.dueDate, items,
                        { scope.launch { sheetState.hide() } },
                        { year, month, day ->
                            viewModel.onConfirm(year, month, day)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Ordinal 16 opens the same position grid as ordinal 10 and sends its string
                // result to the same one-argument onConfirm.
                16 -> {
                    pickerDialog(
                        SeamanOptions.positionsWithCategory,
                        { scope.launch { sheetState.hide() } },
                        { value ->
                            viewModel.onConfirm(value)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Ordinals 17 and 18 repeat the list picker wiring.
                17 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    val items = (contentState.value.items as List<ContentSelectorItem>)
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
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    // Ordinal 19 preselects the experience section's second option and 20 its
                    // first, the reverse of the certificate branches; swapping them would change
                    // which field each sheet shows as current.
                    DatePickerDialog.show(
                        viewModel.getState().workExperienceForm.endDate, items,
                        { scope.launch { sheetState.hide() } },
                        { year, month, day ->
                            viewModel.onConfirm(year, month, day)
                            // Every date branch sends its result to the same three-argument
                            // onConfirm; these calls pass no field name with the date.
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                // Start-date branch for work experience, preselecting
                // workExperienceForm.startDate.
                20 -> {
                    val items = (contentState.value.items as List<ContentSelectorItem>)
                    DatePickerDialog.show(
                        viewModel.getState().workExperienceForm.startDate, items,
                        { scope.launch { sheetState.hide() } },
                        { year, month, day ->
                            viewModel.onConfirm(year, month, day)
                            scope.launch { sheetState.hide() }
                        },
                    )
                }

                else -> {}
            }
        }
    }

}
