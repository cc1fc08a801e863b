package com.velbetia.keeper

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.printToString

object DebugDump {
    fun tree(rule: AndroidComposeTestRule<*, *>) = rule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)
}
