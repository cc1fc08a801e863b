/*
 * Draws a decorated text box: a white, full-width, 52dp-high row with 8dp rounded corners. The row
 * holds a weighted constraint layout, which contains the caller's inner text field and an
 * empty-field hint, followed by a row with a 16dp delete icon. The icon shows while value is
 * non-empty and clears it on tap. Five remembered objects (Measurer, ConstraintLayoutScope, a
 * remeasure flag, the inline constraint set and a Unit tracker) are shared by
 * ConstraintMeasurePolicy, HelpersChangedCallback and HintTextFieldContent. Every group or node
 * that is started is ended again, in reverse order.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import com.velbetia.keeper.R
import kotlin.jvm.internal.Lambda

/**
 * value is the single text state this decoration reads, and the same object is handed to the hint
 * content and the clear action.
 */
class ClearableTextField(
    @JvmField val value: MutableState<String>,
) : Lambda<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        // The caller's flags are kept as they are unless the bits under 0xe are zero. In that case
        // the composer is asked whether innerTextField differs from the last run, and 4 is ORed in
        // if it does, 2 if not. Example: changed = 0 with the same lambda gives dirty = 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(innerTextField)) 4 else 2)
        } else {
            changed
        }

        // The body is skipped only when the bits under 0x5b equal 18 and the composer allows
        // skipping. With dirty = 2 the masked value is 2, so the row is emitted again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Kept for the delete icon, which adds a 16dp size on top of this 5dp start padding.
            val iconPadding = modifier.padding(start = 5.dp)
            val rowModifier = modifier.fillMaxWidth().height(52.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
            val text = value

            // Outer row
            composer.startReplaceableGroup(693286680)
            val arrangement: Arrangement.Horizontal = Arrangement.Start
            val rowPolicy = rowMeasurePolicy(arrangement, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(rowModifier)
            // Nodes can only be emitted into an Applier; otherwise invalidApplier throws before
            // any node work starts.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing
            // node in this slot is reused and only updated below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(locals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is remembered and pushed to the node only on insertion or
            // when it differs from the stored one, so recompositions where it is unchanged skip
            // that node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            materializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // The same 15dp end padding separates the field from the icon row and the icon row
            // from the row's right edge.
            val endPadding = 15.dp
            val fieldPadding = modifier.padding(end = endPadding)
            if (!(1.0f > 0.0)) {
                val message = "invalid weight ${1.0f}; must be greater than zero"
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1 with fill makes the constraint layout take all the width left after the
            // unweighted icon row is measured. fillMaxHeight stretches it to the 52dp row height.
            val fieldModifier = fieldPadding.then(
                LayoutWeightElement(
                    weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                    fill = true,
                ),
            ).fillMaxHeight()

            // Constraint layout holding the text field and its hint
            composer.startReplaceableGroup(475845883)
            val density = composer.consume(LocalDensity)
            // Each of these five blocks creates its object on first composition, stores it in the
            // slot table and returns the same instance on later runs. This lets the measurer,
            // scope, flag, constraint set and tracker survive recomposition.
            composer.startReplaceableGroup(-492369756)
            var measurerValue = composer.rememberedValue()
            if (measurerValue == Composer.Empty) {
                measurerValue = Measurer(density)
                composer.updateRememberedValue(measurerValue)
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composer.startReplaceableGroup(-492369756)
            var scopeValue = composer.rememberedValue()
            if (scopeValue == Composer.Empty) {
                scopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeValue)
            }
            composer.endReplaceableGroup()
            val scope = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-492369756)
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue == Composer.Empty) {
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            composer.endReplaceableGroup()
            // This flag is shared by the measure policy and HelpersChangedCallback below.
            val remeasureRequester = remeasureValue as MutableState<Boolean>
            composer.startReplaceableGroup(-492369756)
            var constraintSetValue = composer.rememberedValue()
            if (constraintSetValue == Composer.Empty) {
                constraintSetValue = ConstraintSetForInlineDsl(scope)
                composer.updateRememberedValue(constraintSetValue)
            }
            composer.endReplaceableGroup()
            val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
            composer.startReplaceableGroup(-492369756)
            var trackerValue = composer.rememberedValue()
            if (trackerValue == Composer.Empty) {
                // neverEqualPolicy makes every write of Unit by HintTextFieldContent count as a
                // change, even though the value never differs.
                trackerValue = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(trackerValue)
            }
            composer.endReplaceableGroup()
            val contentTracker = trackerValue as MutableState<Unit>
            val measurePolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
            val onHelpersChanged = HelpersChangedCallback(remeasureRequester, constraintSet)
            // The content lambda receives dirty so it can hand innerTextField its own change bits.
            // The semantics entry exposes the measurer through DesignInfoSemantics.
            MultiMeasureLayout(
                fieldModifier.semantics(false, DesignInfoSemantics(measurer)),
                composableLambda(
                    composer,
                    -1488813576,
                    HintTextFieldContent(contentTracker, scope, onHelpersChanged, text, innerTextField, dirty),
                ),
                measurePolicy,
                composer,
                48,
                0,
            )
            composer.endReplaceableGroup()

            // Inner row holding the clear icon
            val iconRowModifier = Modifier.fillMaxHeight().padding(end = endPadding)
            composer.startReplaceableGroup(693286680)
            val iconRowPolicy = rowMeasurePolicy(arrangement, Alignment.CenterVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val iconRowKeyHash = composer.compoundKeyHash
            val iconRowLocals = composer.currentCompositionLocalMap
            val iconRowMaterializer = modifierMaterializerOf(iconRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(iconRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(iconRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != iconRowKeyHash) {
                composer.updateRememberedValue(iconRowKeyHash)
                composer.apply(iconRowKeyHash, setKeyHash)
            }
            iconRowMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Reading text.value here ties this branch to the state, so the icon appears once text
            // is typed and disappears after clearing.
            if ((text.value as CharSequence).length > 0) {
                val deleteIcon = painterResource(R.mipmap.icon_del, composer)
                val iconModifier = iconPadding.size(16.dp)
                composer.startReplaceableGroup(2113575188)
                // The clear handler is created once and remembered, so the clickable modifier gets
                // the same instance on each recomposition.
                var clearValue = composer.rememberedValue()
                if (clearValue == Composer.Empty) {
                    clearValue = ClearTextAction(text)
                    composer.updateRememberedValue(clearValue)
                }
                val clearAction = clearValue as Function0<Unit>
                composer.endReplaceableGroup()
                Image(
                    deleteIcon, "", iconModifier.clickable(onClick = clearAction), null, null, 0.0F, null,
                    composer, 56, 120,
                )
            }
            // Closes in reverse order: the icon content group, the icon row node, its two outer
            // groups, and then the outer row's content group, node and two outer groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
