package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mine.vm.MessageViewModel
import app.theme.headerBackground
import app.theme.textColor

/**
 * Sticky header for the message list: a title with the total count, and on the right a "read all"
 * action.
 */
class MessageStickyHeader(
    private val viewModel: MessageViewModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyListItemScope: LazyItemScope, composer: Composer, i: Int) {
        // A mask of 0x51 equal to 16 means the scope did not change, so the header is skipped when
        // the composer allows it.
        if ((i and 0x51) != 16 || !composer.skipping) {
            val colorSchemeLocal = LocalColorScheme
            val rowModifier = Modifier
                .background(composer.consume(colorSchemeLocal).headerBackground)
                .padding(horizontal = 16.dp, vertical = 15.dp)
            composer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // The title shows the total from state, which may differ from the number of loaded
            // messages.
            val total = viewModel.state.total
            val title = "我的消息（$total）"
            val titleSize = 13.sp
            val titleColor = composer.consume(colorSchemeLocal).textColor
            Text(text = title, color = titleColor, fontSize = titleSize, composer = composer, changed = 3072)
            // The weighted spacer pushes the action text to the far end of the row.
            Spacer(modifier = with(RowScopeInstance) { Modifier.weight(1f) }, composer = composer)

            // The "read all" action is only offered while something is unread
            val anyUnread = viewModel.state.messages.any { !it.isRead }
            // With nothing unread the text is empty but stays clickable; the check inside
            // UnreadMessageCheck makes that click do nothing.
            val actionText = if (anyUnread) "全部已读" else ""
            composer.startReplaceableGroup(579641360)
            val viewModelChanged = composer.changed(viewModel)
            var readAll = composer.rememberedValue()
            // The click handler is rebuilt only when the view model instance changes, so the
            // clickable modifier stays stable between passes.
            if (viewModelChanged || readAll == Composer.Empty) {
                readAll = UnreadMessageCheck(viewModel)
                composer.updateRememberedValue(readAll)
            }
            val onReadAll = readAll as () -> Unit
            composer.endReplaceableGroup()
            val actionModifier = Modifier.clickable(onClick = onReadAll)
            Text(
                text = actionText,
                modifier = actionModifier,
                color = composer.consume(LocalColorScheme).a,
                fontSize = 13.sp,
                fontWeight = k2.q_2.g,
                composer = composer,
                changed = 199680
            )

            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
