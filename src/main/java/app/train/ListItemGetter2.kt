package app.train

/**
 * 列表项内容类型提供器
 * 读取指定索引的项，内容类型始终为null
 *
 * @param items 数据列表
 */
class ListItemGetter2(
    private val items: List<*>  // 数据列表
) : (Int) -> Any? {

    /**
     * 获取指定索引的项的内容类型
     *
     * @param index 列表索引
     * @return 始终为null
     */
    override fun invoke(index: Int): Any? {
        // The lookup is kept so an index that is out of range still throws.
        items[index]
        return null
    }
}
