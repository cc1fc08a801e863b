/*
 * Immutable edit-screen snapshot; the existing address and the form both default to null.
 */
package app.mine.vm

import com.velbetia.keeper.api.bean.user.RecipientAddress

data class AddressEditViewState(val recipientAddress: RecipientAddress? = null, val addressForm: AddressForm? = null)
