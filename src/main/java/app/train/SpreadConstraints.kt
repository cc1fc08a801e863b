package app.train

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 设置ConstraintLayout子组件的约束
 * 纵向位于 topTer 底部与 bottomTer 底部之间，横向从父布局起点到 endTer 起点，宽度填满约束
 *
 * @param topTer 顶部参考组件
 * @param endTer 结束位置参考组件
 * @param bottomTer 底部参考组件
 */
fun ConstrainScope.spreadConstraintStart(
    topTer: ConstrainedLayoutReference,
    endTer: ConstrainedLayoutReference,
    bottomTer: ConstrainedLayoutReference
) {
    // The top links to the bottom of topTer, but the bottom also links to the bottom of bottomTer,
    // so the view spans down to that edge and does not stop at its top.
    top.linkTo(topTer.bottom)
    start.linkTo(parent.start)
    end.linkTo(endTer.start)
    bottom.linkTo(bottomTer.bottom)
    // fillToConstraints makes the width fill exactly the space from the parent start to endTer.
    width = Dimension.fillToConstraints
}
