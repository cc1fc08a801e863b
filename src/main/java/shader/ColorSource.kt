package shader

/**
 * 返回 Long 表示的颜色值
 */
interface ColorSource {
    /**
     * The color itself
     */
    val color: Long
}
