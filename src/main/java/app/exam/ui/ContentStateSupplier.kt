package app.exam.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** 选中下标状态的初始值，从 0 开始 */
val ContentStateSupplier: () -> MutableIntState = { mutableIntStateOf(0) }
