package app.address

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.bodyTextColor
import app.theme.titleTextColor
import app.theme.defaultSize
import app.settings.PwdDivider
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.user.RecipientAddress
import kotlin.jvm.internal.Lambda

/**
 * Card for one recipient address: name and phone on a row, the full address, a divider, then edit
 * and delete buttons, with a badge when it is the default address.
 */
class RecipientAddressContent(
    private val address: RecipientAddress,
    private val onSelect: (Int) -> Unit,
    private val onEdit: (RecipientAddress) -> Unit,
    private val onDelete: (Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        if ((index and 11) != 2 || !composer.skipping) {
            val modifier = androidx.compose.foundation.layout.f_2.s(
                androidx.compose.foundation.layout.f_2.g(Modifier)
            )
            // The whole card is clickable and selects this address through onSelect.
            val clickable = androidx.compose.foundation.d_2.d(
                modifier,
                false,
                SelectAddressAction(address, onSelect),
                7
            )
            val arrangement = androidx.activity.c0_2.h(
                composer,
                733328855,
                c1.b_2.a_2.c,
                false,
                composer,
                -1323940314
            )
            val currentCompositeKeyHash = composer.compoundKeyHash
            val density = composer.currentCompositionLocalMap
            val applyCallback = x1.e_2.a_2.b_5
            val copy = v1.r_2.b(clickable)
            if (composer.applier !is Applier<*>) {
                c0.r_2.X()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyCallback)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = x1.e_2.a_2.f
            c0.r_2.k0(composer, arrangement, setMeasurePolicy)
            val setCompositionLocals = x1.e_2.a_2.e_4
            c0.r_2.k0(composer, density, setCompositionLocals)
            val setCompositeKeyHash = x1.e_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                androidx.activity.c0_2.i(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            a0.q0_2.f(0, copy, SkippableUpdater<x1.e_2>(composer), composer, 2058660585)
            val padding = 11f
            val columnModifier = androidx.compose.foundation.layout.e_2.g(Modifier, padding)
            composer.startReplaceableGroup(-483455358)
            val arrangement2 = y.o_2.a(
                y.d_2.c,
                c1.b_2.a_2.m,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash2 = composer.compoundKeyHash
            val density3 = composer.currentCompositionLocalMap
            val copy2 = v1.r_2.b(columnModifier)
            if (composer.applier !is Applier<*>) {
                c0.r_2.X()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyCallback)
            } else {
                composer.useNode()
            }
            // Helper applies the measure policy and composition locals, and reports whether the
            // key hash also needs to be written.
            if (androidx.appcompat.widget.r0_2.i(composer, arrangement2, setMeasurePolicy, composer, density3, setCompositionLocals) ||
                composer.rememberedValue() != currentCompositeKeyHash2
            ) {
                androidx.activity.c0_2.i(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            ba.a_2.g(0, copy2, SkippableUpdater<x1.e_2>(composer), composer, 2058660585, 693286680)
            val nameRowPolicy = y.s1_2.a(y.d_2.a, c1.b_2.a_2.j, composer)
            composer.startReplaceableGroup(-1323940314)
            val nameRowKeyHash = composer.compoundKeyHash
            val nameRowLocals = composer.currentCompositionLocalMap
            val nameRowContent = v1.r_2.b(Modifier)
            if (composer.applier !is Applier<*>) {
                c0.r_2.X()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyCallback)
            } else {
                composer.useNode()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, nameRowPolicy, setMeasurePolicy, composer, nameRowLocals, setCompositionLocals) ||
                composer.rememberedValue() != nameRowKeyHash
            ) {
                androidx.activity.c0_2.i(nameRowKeyHash, composer, nameRowKeyHash, setCompositeKeyHash)
            }
            nameRowContent.invoke(SkippableUpdater<x1.e_2>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val recipientName = address.recipientName
            val nameWeight = k2.q_2.f
            val localColorScheme = o0.c0_2.a_5
            // A null name shows a placeholder text instead of an empty row.
            o0.e4_2.b(
                if (recipientName == null) "未设置" else recipientName,
                null,
                titleTextColor(composer.consume(localColorScheme)),
                14.sp,
                null,
                nameWeight,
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
                null,
                composer,
                199680,
                0,
                131026
            )
            jf.g0_2.c(
                androidx.compose.foundation.layout.f_2.m(
                    Modifier,
                    13f
                ),
                composer
            )
            val recipientTelephone2 = address.recipientTelephone
            o0.e4_2.b(
                if (recipientTelephone2 == null) "未设置" else recipientTelephone2,
                null,
                titleTextColor(composer.consume(localColorScheme)),
                14.sp,
                null,
                nameWeight,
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
                null,
                composer,
                199680,
                0,
                131026
            )
            androidx.activity.i_2.h(composer)
            jf.g0_2.c(
                androidx.compose.foundation.layout.f_2.m(
                    Modifier,
                    7f
                ),
                composer
            )
            // Joins the parts with no separator, for example province A, city B, county C and
            // detail D give "ABCD".
            val str8 = address.recipientAddressProvince + address.recipientAddressCity + address.recipientAddressCounty + address.recipientAddressDesc
            val addressSize = 12.sp
            val addressWeight = defaultSize
            o0.e4_2.b(
                str8,
                null,
                bodyTextColor(composer.consume(localColorScheme)),
                addressSize,
                null,
                addressWeight,
                null,
                0L,
                null,
                null,
                16.sp,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                6,
                130002
            )
            jf.g0_2.c(
                androidx.compose.foundation.layout.f_2.m(
                    Modifier,
                    padding
                ),
                composer
            )
            PwdDivider(null, composer, 0, 1)
            jf.g0_2.c(
                androidx.compose.foundation.layout.f_2.m(
                    Modifier,
                    12f
                ),
                composer
            )
            val buttonArrangement = y.d_2.b
            val buttonAlignment = c1.b_2.a_2.k
            val horizontalRow = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.layout.f_2.g(Modifier),
                19f
            )
            composer.startReplaceableGroup(693286680)
            val arrangement3 = y.s1_2.a(
                buttonArrangement,
                buttonAlignment,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash3 = composer.compoundKeyHash
            val density5 = composer.currentCompositionLocalMap
            val copy3 = v1.r_2.b(horizontalRow)
            if (composer.applier !is Applier<*>) {
                c0.r_2.X()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(applyCallback)
            } else {
                composer.useNode()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, arrangement3, setMeasurePolicy, composer, density5, setCompositionLocals) ||
                composer.rememberedValue() != currentCompositeKeyHash3
            ) {
                androidx.activity.c0_2.i(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash)
            }
            copy3.invoke(SkippableUpdater<x1.e_2>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Edit hands the whole address to onEdit, while delete below goes through onDelete.
            val function4 = ToggleAction(address, onEdit)
            val noPadding = 0f
            o0.v_2.c(
                function4,
                null,
                false,
                null,
                null,
                null,
                null,
                y.m1_2(noPadding, noPadding, noPadding, noPadding),
                null,
                AddressScreenContent.editButtonContent,
                composer,
                817889280,
                382
            )
            jf.g0_2.c(
                androidx.compose.foundation.layout.f_2.m(
                    Modifier,
                    20f
                ),
                composer
            )
            val function5 = AddressIdClickAction(address, onDelete)
            o0.v_2.c(
                function5,
                null,
                false,
                null,
                null,
                null,
                null,
                y.m1_2(noPadding, noPadding, noPadding, noPadding),
                null,
                AddressScreenContent.deleteButtonContent,
                composer,
                817889280,
                382
            )
            // These end calls close, in reverse order, the button row, the column and the outer
            // box; their count and order must match the starts above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Compares with true so that a null firstChoice is treated as not default.
            if (address.firstChoice == true) {
                // The default badge is drawn after the column closes, so it overlays the card
                // within the outer box.
                u.p0_2.a(
                    c2.c_2.a(R.mipmap.ic_address_default, composer),
                    "",
                    androidx.compose.foundation.layout.f_2.m(
                        Modifier,
                        23f
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120
                )
            }
            androidx.activity.i_2.h(composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
