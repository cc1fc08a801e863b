package com.velbetia.keeper

import android.os.Bundle
import androidx.activity.compose.setContent
import app.di.MainActivityBase
import app.screens.MainScaffold

/**
 * The launcher activity; its content is the app's root, MainScaffold.
 */
class MainActivity : MainActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainScaffold() }
    }
}
