package app.train

/**
 * 约束设置动作类
 *
 * 将当前元素的宽度设为 "spread"，并把各边约束到同一个引用元素
 *
 * @param refs 约束所参照的元素引用
 */
class ConstraintLinkBlock(
    private val refs: w2.d_2  // 参照元素引用
) : (w2.c_2) -> Unit {

    /**
     * 执行约束设置
     *
     * @param scope 约束DSL上下文
     */
    override fun invoke(scope: w2.c_2) {
        // 使用"spread"尺寸
        scope.a(w2.o_2("spread"))

        // The start edge and the end edge both take their anchors from refs, so the width spreads
        // across the span of refs.
        ba.a_2.a(scope.d, refs.c)

        a0.q0_2.c(scope.e, refs.f)

        ba.a_2.a(scope.f, refs.e)
    }
}
