/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.velbetia.keeper.ui.pages.mine.vm

import base.BaseViewModel

class AddressViewModel : BaseViewModel()
