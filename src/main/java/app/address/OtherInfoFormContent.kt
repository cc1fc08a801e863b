package app.address

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import app.settings.PwdDivider
import com.velbetia.keeper.R
import kotlin.jvm.internal.Lambda

/**
 * Composable body for the "other info" form: a title followed by five labeled text fields, each
 * bound to its own state, separated by dividers.
 */
class OtherInfoFormContent(
    private val firstValueState: MutableState<String>,
    private val secondValueState: MutableState<String>,
    private val thirdValueState: MutableState<String>,
    private val fourthValueState: MutableState<String>,
    private val fifthValueState: MutableState<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // Bits of the changed mask: when they say nothing changed and the composer is skipping,
        // the whole body is skipped, so any new parameter must be reflected in this mask check.
        if ((index and 11) != 2 || !composer.skipping) {
            val modifier = androidx.compose.foundation.layout.f_2.g(Modifier)
            composer.startReplaceableGroup(-483455358)
            val arrangement = y.o_2.a(y.d_2.c, c1.b_2.a_2.m, composer)
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val density = composer.currentCompositionLocalMap
            val applyCallback = x1.e_2.a_2.b_5
            val materializer = v1.r_2.b(modifier)
            // Node creation requires a compatible applier; otherwise the helper is called instead
            // of building the node.
            if (composer.applier !is Applier<*>) {
                c0.r_2.X()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyCallback)
            } else {
                composer.useNode()
            }
            c0.r_2.k0(composer, arrangement, x1.e_2.a_2.f)
            c0.r_2.k0(composer, density, x1.e_2.a_2.e_4)
            val setCompositeKeyHash = x1.e_2.a_2.g
            // The compound key hash is written to the node only when it is first inserted or when
            // the remembered hash differs, which avoids rewriting it on every recomposition.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                androidx.activity.c0_2.i(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            a0.q0_2.f(0, materializer, SkippableUpdater<x1.e_2>(composer), composer, 2058660585)
            val section = ag.f_2.F(R.string.app_mine_other_1_title2, composer)
            val modifier2 = androidx.compose.foundation.layout.e_2.h(
                Modifier, 10f, 16f
            )
            val currentTextColor = composer.consume(o0.i4_2.a_5).h
            o0.e4_2.b(
                section,
                modifier2,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                currentTextColor,
                composer,
                48,
                0,
                65532
            )
            val value = firstValueState.value
            // Opens a replaceable group around the remember call; it is closed by the
            // endReplaceableGroup right after the setter is cached.
            val shape = androidx.activity.b_2.e(1, 6, 19, composer, 588267910)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // The setter lambda is created once and cached in the slot table, so recomposition
            // passes the same instance and the text field is not invalidated by a fresh callback.
            if (remembered == empty) {
                remembered = StringStateSetter(firstValueState)
                composer.updateRememberedValue(remembered)
            }
            // The cast relies on the remembered slot holding only the setter stored above;
            // reordering remember calls in this group would break it.
            val onValueChange = remembered as (String) -> Unit
            composer.endReplaceableGroup()
            LabeledTextField(
                value,
                R.string.app_mine_other_1_title3,
                R.string.app_mine_other_1_title3_hint,
                false,
                shape,
                onValueChange,
                composer,
                197040,
                8
            )
            // Dividers sit only between fields, so five fields get four dividers.
            PwdDivider(null, composer, 0, 1)
            val value2 = secondValueState.value
            // Only this field passes 4 as the first argument, unlike the 1 used by the other four
            // fields.
            val shape2 = androidx.activity.b_2.e(4, 6, 19, composer, 588288704)
            var remembered2 = composer.rememberedValue()
            if (remembered2 == empty) {
                remembered2 = StringStateSetterTwo(secondValueState)
                composer.updateRememberedValue(remembered2)
            }
            val onValueChange2 = remembered2 as (String) -> Unit
            composer.endReplaceableGroup()
            LabeledTextField(
                value2,
                R.string.app_mine_other_1_title4,
                R.string.app_mine_other_1_title4_hint,
                false,
                shape2,
                onValueChange2,
                composer,
                197040,
                8
            )
            PwdDivider(null, composer, 0, 1)
            val value3 = thirdValueState.value
            val shape3 = androidx.activity.b_2.e(1, 6, 19, composer, 588309280)
            var remembered3 = composer.rememberedValue()
            if (remembered3 == empty) {
                remembered3 = StringStateSetter2(thirdValueState)
                composer.updateRememberedValue(remembered3)
            }
            val onValueChange3 = remembered3 as (String) -> Unit
            composer.endReplaceableGroup()
            LabeledTextField(
                value3,
                R.string.app_mine_other_1_title5,
                R.string.app_mine_other_1_title5_hint,
                false,
                shape3,
                onValueChange3,
                composer,
                197040,
                8
            )
            PwdDivider(null, composer, 0, 1)
            val value4 = fourthValueState.value
            val shape4 = androidx.activity.b_2.e(1, 6, 19, composer, 588329922)
            var remembered4 = composer.rememberedValue()
            if (remembered4 == empty) {
                remembered4 = TextInputSetter(fourthValueState)
                composer.updateRememberedValue(remembered4)
            }
            val onValueChange4 = remembered4 as (String) -> Unit
            composer.endReplaceableGroup()
            LabeledTextField(
                value4,
                R.string.app_mine_other_1_title6,
                R.string.app_mine_other_1_title6_hint,
                false,
                shape4,
                onValueChange4,
                composer,
                197040,
                8
            )
            PwdDivider(null, composer, 0, 1)
            val value5 = fifthValueState.value
            // The last field passes 7 instead of 6 as the second argument, unlike the four fields
            // above it.
            val shape5 = androidx.activity.b_2.e(1, 7, 19, composer, 588350626)
            var remembered5 = composer.rememberedValue()
            if (remembered5 == empty) {
                remembered5 = TextInputSetter2(fifthValueState)
                composer.updateRememberedValue(remembered5)
            }
            val onValueChange5 = remembered5 as (String) -> Unit
            composer.endReplaceableGroup()
            LabeledTextField(
                value5,
                R.string.app_mine_other_1_title7,
                R.string.app_mine_other_1_title7_hint,
                false,
                shape5,
                onValueChange5,
                composer,
                197040,
                8
            )
            // Closes the groups and node opened at the start; every start above must stay paired
            // with this close.
            androidx.activity.i_2.h(composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
