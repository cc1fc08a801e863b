package app.train

/**
 * 约束设置动作类
 *
 * 结束边约束到父布局，竖直方向约束到引用元素
 *
 * @param refs 竖直方向所参照的元素引用
 */
class ConstraintLinkBlock2(
    private val refs: w2.d_2
) : (w2.c_2) -> Unit {

    /**
     * 执行约束设置
     *
     * @param scope 约束DSL上下文
     */
    override fun invoke(scope: w2.c_2) {
        // 结束边约束到父布局
        ba.a_2.a(scope.f, scope.c.e)
        // 竖直方向约束到refs
        a0.q0_2.c(scope.e, refs.f)
    }

}
