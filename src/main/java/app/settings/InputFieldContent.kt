/*
 * Composable lambda that calls PwdTextField again with every value captured at construction, so
 * the field can be run later with the same arguments. The changed argument received by invoke is
 * not used; only the stored flag words are forwarded.
 */
package app.settings

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class InputFieldContent(
    @JvmField val showLabel: Boolean,
    @JvmField val label: String,
    @JvmField val leadingIcon: Int,
    @JvmField val trailingIcon: Int,
    @JvmField val maxLength: Int,
    @JvmField val keyboardOptions: KeyboardOptions,
    @JvmField val isError: Boolean,
    @JvmField val errorText: String,
    @JvmField val enabled: Boolean,
    @JvmField val placeholder: String,
    @JvmField val onDone: Function0<Unit>,
    @JvmField val onCancel: Function0<Unit>,
    onValueChange: (String) -> Unit,
    @JvmField val modifierFlags: Int,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    val onValueChange: Function1<String, Unit> = onValueChange

    override fun invoke(composer: Composer, changed: Int) {
        PwdTextField(
            this.showLabel,
            this.label,
            this.leadingIcon,
            this.trailingIcon,
            this.maxLength,
            this.keyboardOptions,
            this.isError,
            this.errorText,
            this.enabled,
            this.placeholder,
            this.onDone,
            this.onCancel,
            this.onValueChange,
            composer,
            updateChangedFlags(this.modifierFlags or 1),
            updateChangedFlags(this.changedFlags),
            this.defaultFlags,
        )
    }
}
