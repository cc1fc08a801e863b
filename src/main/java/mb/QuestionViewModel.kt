package mb

import training.apply.ApplyPayViewState

/** 提供状态中的当前值 */
internal fun applyPayValueProvider(state: ApplyPayViewState): () -> Any? = { state.currentValue }
