/*
 * Content of the constraint layout built by ClearableTextField. On each run it records a write to
 * layoutState, resets the shared ConstraintLayoutScope and creates two refs. It then places the
 * caller's inner text field in a Box constrained by TextFieldConstraints. While value is empty, it
 * also adds a 14sp hint Text in a second Box constrained by HintConstraints. The scope and
 * layoutState are remembered objects that ClearableTextField also passes, directly or through the
 * constraint set, to ConstraintMeasurePolicy.
 */
package app.settings

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material3.LocalColorScheme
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
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velbetia.keeper.R
import kotlin.jvm.internal.Lambda
import app.theme.AppColors
import util.FontUtils

class HintTextFieldContent(
    @JvmField val layoutState: MutableState<Unit>,
    @JvmField val constrainer: ConstraintLayoutScope,
    onClear: HelpersChangedCallback,
    @JvmField val value: MutableState<String>,
    @JvmField val innerTextField: Function2<Composer, Int, Unit>,
    @JvmField val parentChanged: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    val onClear: Function0<Unit> = onClear

    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when the flag bits under 0xb equal 2 and the composer allows skipping;
        // otherwise the refs are rebuilt and both children are emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This write comes first so every run of the content shows up as a state change.
            // ClearableTextField creates the state with neverEqualPolicy, so the constant Unit
            // still counts.
            layoutState.value = Unit
            val scope = constrainer
            // The scope is remembered across recompositions, so it is reset before new refs are
            // created from it.
            scope.reset()
            composer.startReplaceableGroup(1093558237)
            // The first ref constrains the text field box and the second constrains the hint box.
            val refs = scope.createRefs()
            val fieldRef = refs.component1()
            val hintRef = refs.component2()
            val modifier = Modifier
            // constrainAs is a member of ConstraintLayoutScope, so the modifier is built inside
            // with(scope).
            val fieldModifier = with(scope) {
                modifier.wrapContentSize().constrainAs(fieldRef, TextFieldConstraints)
            }

            // Box holding the inner text field
            composer.startReplaceableGroup(733328855)
            val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(fieldModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(locals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            materializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Only the bits under 0xe of the parent's flags are passed; these are the bits
            // ClearableTextField computed for innerTextField.
            innerTextField.invoke(composer, parentChanged and 0xe)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // This group wraps the optional hint, so when the hint appears or disappears the
            // change stays inside one group and does not shift the slots after it.
            composer.startReplaceableGroup(2113508684)
            // Hint shown only while the field is empty
            if ((value.value as CharSequence).length == 0) {
                val hintAlignment = Alignment.CenterStart
                val hintModifier = with(scope) {
                    modifier.constrainAs(hintRef, HintConstraints)
                }
                composer.startReplaceableGroup(733328855)
                val hintPolicy = rememberBoxMeasurePolicy(hintAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val hintKeyHash = composer.compoundKeyHash
                val hintLocals = composer.currentCompositionLocalMap
                val hintMaterializer = modifierMaterializerOf(hintModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(hintPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(hintLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != hintKeyHash) {
                    composer.updateRememberedValue(hintKeyHash)
                    composer.apply(hintKeyHash, setKeyHash)
                }
                hintMaterializer.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The hint string comes from FontUtils.stringResource, and its colour from
                // AppColors.hintColor applied to the current material3 colour scheme.
                Text(
                    FontUtils.stringResource(R.string.app_user_hint, composer), null,
                    AppColors.hintColor(composer.consume(LocalColorScheme)), 14.sp, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058,
                )
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Closes the optional-hint group, then the group opened just before the refs were
            // created.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
