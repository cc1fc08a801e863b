package com.velbetia.keeper

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import api.service.ApiService
import androidx.datastore.preferences.core.edit
import app.datastore.DataStoreUtils
import app.session.UserSession
import com.blankj.utilcode.util.DeviceUtils
import kotlinx.coroutines.runBlocking
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * A returning user's start: the guide was seen and the policy agreed, and an SMS login against the
 * stand-in went through before MainActivity starts, so the app opens on main. Use it as
 * `@get:Rule val chain = LoggedIn.chain(compose)` with `val compose = createAndroidComposeRule<MainActivity>()`.
 */
class LoggedIn(private val mobile: String) : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            StandIn.start()
            DataStoreUtils.saveSyncBooleanData("start_showed_v2", true)
            DataStoreUtils.saveSyncBooleanData("is_agree", true)
            runBlocking {
                val api = ApiService.api
                val key = DeviceUtils.getUniqueDeviceId()
                api.getGraphicCodeForDevice()
                api.sendSmsCode(mobile, StandIn.captcha(key), key)
                UserSession.saveAuthInfo(api.codeLogin(mobile, StandIn.smsCode(mobile), "").data)
                UserSession.saveUserProfile(api.getProfile().data)
            }
            // the DataStore outlives each test's application in the test JVM: leave it empty for
            // the next test (StartTest expects a first start)
            try { base.evaluate() } finally { runBlocking { DataStoreUtils.dataStore.edit { it.clear() } } }
        }
    }

    companion object {
        fun chain(compose: TestRule, mobile: String = "13900000100"): RuleChain =
            RuleChain.outerRule(LoggedIn(mobile)).around(compose)
    }
}
