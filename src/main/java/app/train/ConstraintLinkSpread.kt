package app.train

/**
 * 约束设置动作类（宽度为 "spread"）
 *
 * @param sourceRef 结束边所对齐的元素引用
 * @param targetRef 竖直方向所对齐的元素引用
 */
class ConstraintLinkSpread(
    private val sourceRef: w2.d_2,
    private val targetRef: w2.d_2
) : (w2.c_2) -> Unit {

    /**
     * 执行约束设置
     *
     * @param scope 约束DSL上下文
     */
    override fun invoke(scope: w2.c_2) {
        // 开始边约束到父布局
        ba.a_2.a(scope.d, scope.c.c)
        // 结束边约束到sourceRef
        ba.a_2.a(scope.f, sourceRef.c)
        // 竖直方向约束到targetRef
        a0.q0_2.c(scope.e, targetRef.f)
        // 使用"spread"尺寸
        scope.a(w2.o_2("spread"))
    }
}
