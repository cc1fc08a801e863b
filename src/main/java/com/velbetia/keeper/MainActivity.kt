package com.velbetia.keeper

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.viewmodel.compose.viewModel
import app.datastore.DataStoreUtils
import app.di.ActionWrapper
import app.di.ActivityFinishAction
import app.di.MainActivityBase
import app.di.PrivacyDialog
import app.di.SplashVisibilityContent
import app.pay.PayManager
import app.screens.MainScaffold
import app.screens.SplashViewModel

/**
 * The launcher activity; its content is the app's root, MainScaffold, with the splash over it until
 * the start-up check ends, and the privacy dialog once the guide is done until the user agrees.
 */
class MainActivity : MainActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the pay channels start WeChat's API and Alipay's PayTask from this activity
        PayManager.getInstance().activity = this
        setContent {
            // A single instance is shared by the privacy dialog and the splash.
            val splashViewModel: SplashViewModel = viewModel()
            // The root is built again once the user agrees, so that what waits for the agreement
            // (the login page's graphic code) starts then.
            val agreed = remember { mutableStateOf(DataStoreUtils.readBoolean("is_agree")) }
            // The value is null until the store's first read arrives. guideDone is false until
            // then, so the dialog stays hidden.
            val prefs = DataStoreUtils.dataStore.data.collectAsState(null)
            val guideDone = prefs.value?.get(booleanPreferencesKey("start_showed_v2")) == true
            Box(Modifier.fillMaxSize()) {
                // Keyed on agreed: when it flips, MainScaffold and all its remembered state are
                // dropped and built anew.
                key(agreed.value) { MainScaffold() }
                PrivacyDialog(
                    visible = guideDone,
                    agreed = agreed.value,
                    onDisagree = ActivityFinishAction(false, this@MainActivity),
                    onAgree = ActionWrapper {
                        // Persisted before the state flips, so the next launch starts from
                        // is_agree true.
                        DataStoreUtils.saveData(true, "is_agree")
                        agreed.value = true
                    },
                    splashViewModel = splashViewModel,
                )
                // Drawn last, so the splash covers the scaffold and the dialog until it fades out
                // on complete.
                AnimatedVisibility(!splashViewModel.state.value.complete, exit = fadeOut()) {
                    SplashVisibilityContent(splashViewModel)(this)
                }
            }
        }
    }
}
