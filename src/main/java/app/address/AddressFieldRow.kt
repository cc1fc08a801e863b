/*
 * Composes one row of an address form inside a ConstraintLayoutScope: a title label from titleRes,
 * a Box wrapping the caller's trailing content, and an optional Box with placeholder text from
 * hintRes. Each pass resets the scope and creates four references, and both the content and the
 * placeholder are positioned against the title reference. Constraint blocks are kept in the
 * composer's remembered values and rebuilt only when the reference they depend on changes. Every
 * group start and node start is paired with an end in a fixed nesting order, so adding or moving a
 * step must keep that nesting balanced.
 */
package app.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.hintColor
import app.theme.textColor

/**
 * Only the emptiness of hint is used, and it decides whether the placeholder appears; the
 * placeholder's text comes from hintRes. bits supplies the changed flags forwarded to trailing.
 */
class AddressFieldRow(
    private val visibleState: MutableState<Unit>,
    private val styleProvider: ConstraintLayoutScope,
    private val onAction: Function0<Unit>,
    private val titleRes: Int,
    private val hint: String,
    private val trailing: Function2<Composer, Int, Unit>,
    private val bits: Int,
    private val hintRes: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2 the mask gives 2, so a skipping composer jumps to the group end;
        // changed = 3 gives 3, and the whole row is rebuilt.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            visibleState.value = Unit
            val scope = styleProvider
            // reset must come before createRefs so each composition hands out references afresh
            // instead of continuing from the previous pass.
            scope.reset()
            composer.startReplaceableGroup(-1506586136)
            // The four references are assigned by position: title, anchor, content, then hint;
            // reordering the component calls swaps their roles.
            val refs = scope.createRefs()
            val titleRef = refs.component1()
            val anchorRef = refs.component2()
            val contentRef = refs.component3()
            val hintRef = refs.component4()
            val title = stringResource(titleRes, composer)
            val modifier = Modifier

            // Title label, constrained against the anchor reference
            composer.startReplaceableGroup(-187141101)
            val anchorChanged = composer.changed(anchorRef)
            var titleConstraints = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, which forces the block to be
            // built and stored.
            if (anchorChanged || titleConstraints == Composer.Empty) {
                titleConstraints = TitleConstraints(anchorRef)
                composer.updateRememberedValue(titleConstraints)
            }
            val titleBlock = titleConstraints as (ConstrainScope.() -> Unit)
            composer.endReplaceableGroup()
            // constrainAs is applied before padding, so the 10.dp start padding sits inside the
            // constrained bounds.
            val titleModifier = androidx.compose.foundation.layout.f_2.p(
                with(scope) { modifier.constrainAs(titleRef, titleBlock) }.padding(start = 10.dp),
                90f
            )
            val labelStyle = composer.consume(LocalTypography).i
            val colorSchemeLocal = LocalColorScheme
            Text(
                text = title,
                modifier = titleModifier,
                style = labelStyle.copy(
                    color = composer.consume(colorSchemeLocal).textColor,
                    fontWeight = k2.q_2.e
                ),
                composer = composer,
                changed = 0
            )

            // Box holding the trailing content, placed after the title
            val contentBase = androidx.compose.foundation.layout.f_2.s(modifier)
            composer.startReplaceableGroup(-187119004)
            val titleChanged = composer.changed(titleRef)
            var contentConstraints = composer.rememberedValue()
            // Keyed on titleRef rather than anchorRef, so the content Box follows the title's
            // reference.
            if (titleChanged || contentConstraints == Composer.Empty) {
                contentConstraints = ContentConstraints(titleRef)
                composer.updateRememberedValue(contentConstraints)
            }
            val contentBlock = contentConstraints as (ConstrainScope.() -> Unit)
            composer.endReplaceableGroup()
            val contentModifier = with(scope) { contentBase.constrainAs(contentRef, contentBlock) }
            // This group and the next are closed, in reverse order, by the two endReplaceableGroup
            // calls after endNode.
            composer.startReplaceableGroup(733328855)
            // With propagateMinConstraints false, the trailing content is measured with zero
            // minimum width and height.
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(contentModifier)
            // invalidApplier throws, so the node creation below only proceeds with a usable
            // applier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new ComposeUiNode is created from factory; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is applied to the node only on insert or when it differs from
            // the remembered one, which avoids a redundant set on each pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier chain is materialized onto the node after its measure policy and locals
            // are set and before the trailing children are composed.
            skippableUpdate(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Only the low bits survive the 0xe mask: bits = 0x1F passes 14, and bits = 0x10
            // passes 0.
            trailing.invoke(composer, bits and 0xe)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Placeholder text, shown only while the value is empty
            composer.startReplaceableGroup(-187109716)
            // isEmpty does not trim, so a hint made of a single space hides the placeholder.
            if (hint.isEmpty()) {
                val hintAlignment = Alignment.CenterStart
                composer.startReplaceableGroup(-187105068)
                val titleChangedForHint = composer.changed(titleRef)
                var hintConstraints = composer.rememberedValue()
                if (titleChangedForHint || hintConstraints == Composer.Empty) {
                    hintConstraints = HintConstraints(titleRef)
                    composer.updateRememberedValue(hintConstraints)
                }
                val hintBlock = hintConstraints as (ConstrainScope.() -> Unit)
                composer.endReplaceableGroup()
                val hintModifier = with(scope) { modifier.constrainAs(hintRef, hintBlock) }
                composer.startReplaceableGroup(733328855)
                val hintMeasurePolicy = rememberBoxMeasurePolicy(hintAlignment, false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val hintKeyHash = composer.currentCompositeKeyHash
                val hintLocalMap = composer.currentCompositionLocalMap
                val hintUpdate = modifierMaterializerOf(hintModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    // The factory and the node setters from the content Box are reused for the
                    // placeholder node.
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(hintMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(hintLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != hintKeyHash) {
                    composer.updateRememberedValue(hintKeyHash)
                    composer.apply(hintKeyHash, setCompositeKeyHash)
                }
                hintUpdate(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                Text(
                    text = stringResource(hintRes, composer),
                    color = composer.consume(colorSchemeLocal).hintColor,
                    fontSize = 14.sp,
                    composer = composer,
                    changed = 3072
                )
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
            // Closes the group opened right after reset.
            composer.endReplaceableGroup()
        }
    }
}
