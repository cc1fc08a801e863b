package app.resume

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Which picker the resume's picker sheet shows: the field title (key) that opens it and the options
 * it lists. ModalSheetContent chooses the sheet by the ordinal, so the order is the sheet's.
 */
enum class PickerState(val key: String, val items: List<ContentSelectorItem> = emptyList()) {
    /**
     * Order matters: ModalSheetContent picks the sheet by ordinal, so moving or inserting an entry
     * changes which sheet every later entry opens.
     */
    Education("学历", SeamanOptions.educationLevels),
    EnglishLevel("英语水平", SeamanOptions.englishLevels),
    /**
     * Each use of years() builds its own list of 101 years, 1950 through 2050.
     */
    Birthday("出生年月", years()),
    /**
     * Lists no options, since items defaults to the empty list.
     */
    Domicile("现居住地"),
    CertificatePost("证书职位", SeamanOptions.crewPositions),
    CertificateLevel("证书等级", SeamanOptions.certificateTypes),
    CertificateArea("证书航区", SeamanOptions.navigationAreas),
    CertificateOther("特殊证书", SeamanOptions.shipCertificates),
    Height("身高（厘米）", SeamanOptions.yearRange150To250),
    Weight("体重（公斤）", SeamanOptions.yearRange40To300),
    ExpectJob("意向职位"),
    ExpectLine("期望航线", SeamanOptions.voyageAreas),
    ExpectShip("期望船型", SeamanOptions.shipTypes),
    ExpectTonnage("吨位要求", SeamanOptions.tonnageRanges),
    IssueDate("签发日期", years()),
    DueDate("到期日期", years()),
    WorkJob("职务"),
    ShipTonnage("船舶吨位", SeamanOptions.tonnageRanges),
    ShipType("船舶种类", SeamanOptions.shipTypes),
    EndDate("解职离船日期", years()),
    StartDate("上船任职日期", years()),
}

/** The year wheel of the date pickers. */
private fun years() = (1950..2050).map { ContentSelectorItem(it.toString()) }

/** Sets the picker whose key is the tapped field's title and opens the sheet; unknown titles do nothing. */
@OptIn(ExperimentalMaterialApi::class)
internal fun openSheetByKey(scope: CoroutineScope, holder: MutableState<PickerState>, sheetState: ModalBottomSheetState, title: String) {
    // Titles must match a key exactly. If two keys were equal, the earlier entry would always win.
    // An unknown title returns before the sheet is shown and leaves the holder as it was.
    holder.value = PickerState.entries.firstOrNull { it.key == title } ?: return
    // show() suspends while the sheet animates, so it runs in a coroutine of the given scope.
    scope.launch { sheetState.show() }
}
