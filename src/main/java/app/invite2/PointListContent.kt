/*
 * Fills the lazyColumn receiver for the records screen. It adds
 * PointListComposables.topBarComposable first. When the view model's records are null or empty, it
 * also adds listItemComposable. It then adds one PointRecordItem per record, keyed through
 * InvitedStatusMapper and typed through IndexedStatusMapper.
 */
package app.invite2

import app.invite.RecordsViewModel
import com.velbetia.keeper.api.bean.point.PointRecord
import z.g0_2

class PointListContent(val viewModel: RecordsViewModel) : Function1<g0_2, Unit> {
    override fun invoke(lazyColumn: g0_2) {
        lazyColumn.f(null, null, PointListComposables.topBarComposable)
        val state = viewModel.getState()
        val items = state.records
        if ((items == null || items.isEmpty())) {
            e3.d_2.f(lazyColumn, null, PointListComposables.listItemComposable, 3)
        }
        // Records are read from a fresh getState() call. A null list falls back to dc.y_2.a.
        val records: List<PointRecord> = viewModel.getState().records ?: dc.y_2.a
        val keySelector = RecordIdKey
        val contentTypeSelector = RecordContentType
        val count = records.size
        // When RecordIdKey is null, lazyColumn.d receives null instead of a key factory.
        val keyFactory = if (keySelector != null) InvitedStatusMapper(records, keySelector) else null
        val contentTypeFactory = IndexedStatusMapper(records, contentTypeSelector)
        val recordItem = PointRecordItem(records)
        val itemContent = y0.a_2(-632812321, recordItem, true)
        lazyColumn.d(count, keyFactory, contentTypeFactory, itemContent)
        return
    }
}
