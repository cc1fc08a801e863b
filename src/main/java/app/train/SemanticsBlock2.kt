package app.train

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * 语义属性设置动作类
 *
 * 将 measurer 设置到语义属性中
 *
 * @param measurer 要设置的对象
 */
class SemanticsBlock2(
    private val measurer: w2.r_2
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * 执行语义属性设置
     *
     * @param receiver 语义属性接收者
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The measurer is attached to the semantics of this node.
        w2.t_2.a(receiver, measurer)
    }

}
