package app.hospital

import androidx.compose.runtime.State

/**
 * 内联类，用于包装 Compose 中的 State 对象。
 */
@JvmInline
value class PageStateProvider(
    private val state: State<Int>
) : () -> State<Int> {

    /**
     * 允许该类像函数一样被调用。
     *
     * @return 原始的 State 对象。
     */
    override operator fun invoke(): State<Int> {
        // Returning the State itself instead of its value lets callers read it later, so
        // recomposition follows the read site.
        return state
    }
}
