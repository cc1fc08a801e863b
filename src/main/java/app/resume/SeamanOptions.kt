/*
 * Holds the fixed option lists for a seafarer résumé form: education, crew positions,
 * certificates, areas, ship types, tonnage and English level. Most lists wrap display strings in
 * ContentSelectorItem in display order, while positionsWithCategory pairs each string with a level
 * number. Plain lists are built when the object is first used; the two numeric ranges are built
 * lazily.
 */
package app.resume

object SeamanOptions {
    /**
     * Entries start with an unknown option at index 0, then rise from junior school or below to
     * bachelor or above.
     */
    val educationLevels = listOf(
        ContentSelectorItem("未知"),
        ContentSelectorItem("初中及以下"),
        ContentSelectorItem("高中"),
        ContentSelectorItem("中专/中技"),
        ContentSelectorItem("大专"),
        ContentSelectorItem("本科及以上")
    )

    /**
     * Built on first access and then cached; the inclusive range yields 101 items, "150" through
     * "250".
     */
    val yearRange150To250 by lazy {
        (150..250).map { ContentSelectorItem(it.toString()) }
    }

    /**
     * The inclusive range gives 261 items, "40" to "300", allocated only if the list is read.
     */
    val yearRange40To300 by lazy {
        (40..300).map { ContentSelectorItem(it.toString()) }
    }

    /**
     * Deck ranks come first, then engine ranks, then electrical and G-certificate radio roles,
     * with 其他 as the catch-all last entry.
     */
    val crewPositions = listOf(
        ContentSelectorItem("船长"),
        ContentSelectorItem("大副"),
        ContentSelectorItem("二副"),
        ContentSelectorItem("三副"),
        ContentSelectorItem("值班水手"),
        ContentSelectorItem("高级值班水手"),
        ContentSelectorItem("轮机长"),
        ContentSelectorItem("大管轮"),
        ContentSelectorItem("二管轮"),
        ContentSelectorItem("三管轮"),
        ContentSelectorItem("值班机工"),
        ContentSelectorItem("高级值班机工"),
        ContentSelectorItem("电子电气员"),
        ContentSelectorItem("电子技工"),
        ContentSelectorItem("G证1级无线电子员"),
        ContentSelectorItem("G证2级无线电子员"),
        ContentSelectorItem("G证通讯操作员"),
        ContentSelectorItem("G证限用操作员"),
        ContentSelectorItem("其他")
    )

    val certificateTypes = listOf(
        ContentSelectorItem("甲一"),
        ContentSelectorItem("甲二"),
        ContentSelectorItem("丙一"),
        ContentSelectorItem("丙二"),
        ContentSelectorItem("丁类"),
        ContentSelectorItem("内河"),
        ContentSelectorItem("长江一"),
        ContentSelectorItem("长江二"),
        ContentSelectorItem("非自航"),
        ContentSelectorItem("其他")
    )

    val navigationAreas = listOf(
        ContentSelectorItem("无限航区"),
        ContentSelectorItem("沿海航区"),
        ContentSelectorItem("内河航区")
    )

    /**
     * Combinations such as G证+油证 are listed as their own entries rather than built from the single
     * ones.
     */
    val shipCertificates = listOf(
        ContentSelectorItem("油证"),
        ContentSelectorItem("油化证"),
        ContentSelectorItem("液化气证"),
        ContentSelectorItem("客滚证"),
        ContentSelectorItem("江证"),
        ContentSelectorItem("G证"),
        ContentSelectorItem("G证+油证"),
        ContentSelectorItem("G证+油化证"),
        ContentSelectorItem("G证+江证")
    )

    // Level 2 entries are departments, level 3 entries the positions within them.
    val positionsWithCategory = listOf(
        2 to "甲板部",
        3 to "甲板部 - 船长",
        3 to "甲板部 - 新证船长",
        3 to "甲板部 - 大副",
        3 to "甲板部 - 新证大副",
        3 to "甲板部 - 二副",
        3 to "甲板部 - 新证二副",
        3 to "甲板部 - 三副",
        3 to "甲板部 - 新证三副",
        3 to "甲板部 - 水手长",
        3 to "甲板部 - 高证水手",
        3 to "甲板部 - 泵匠",
        3 to "甲板部 - 普证水手",
        3 to "甲板部 - 新证水手",
        3 to "甲板部 - 实习水手",
        3 to "甲板部 - 实习三副",
        2 to "机舱部",
        3 to "机舱部 - 轮机长",
        3 to "机舱部 - 新证轮机长",
        3 to "机舱部 - 大管轮",
        3 to "机舱部 - 新证大管轮",
        3 to "机舱部 - 二管轮",
        3 to "机舱部 - 新证二管轮",
        3 to "机舱部 - 三管轮",
        3 to "机舱部 - 新证三管轮",
        3 to "机舱部 - 电机员",
        3 to "机舱部 - 电子技工",
        3 to "机舱部 - 机工长",
        3 to "机舱部 - 高证机工",
        3 to "机舱部 - 普证机工",
        3 to "机舱部 - 新证机工",
        3 to "机舱部 - 实习机工",
        3 to "机舱部 - 实习三管轮",
        2 to "事务部",
        3 to "事务部 - 大厨",
        3 to "事务部 - 新证大厨",
        3 to "事务部 - 服务生/前台",
        2 to "海乘部",
        3 to "海乘部 - 前厅类",
        3 to "海乘部 - 客房类",
        3 to "海乘部 - 餐饮类",
        3 to "海乘部 - 娱乐类",
        3 to "海乘部 - 其他"
    )

    /**
     * Strings are listed once, then mapped to ContentSelectorItem to give the same item type as
     * the explicit lists above.
     */
    val voyageAreas = listOf(
        "中国沿海", "东南亚", "中日韩", "内河", "海进江", "港区", "港澳台", "远洋", "长江", "中澳", "固定区域", "其他"
    ).map { ContentSelectorItem(it) }

    val shipTypes = listOf(
        "散货船", "集装箱船", "油船", "油化船", "液化气船", "客滚船", "杂货船", "游轮", "工程船", "石油钻井平台", "其他"
    ).map { ContentSelectorItem(it) }

    /**
     * Buckets ascend: the first is labelled just 2万吨, and the last, 30万吨以上, has no upper bound.
     */
    val tonnageRanges = listOf(
        "2万吨", "2万-5万吨", "5万-8万吨", "8万-10万吨", "10万-18万吨", "18万-30万吨", "30万吨以上"
    ).map { ContentSelectorItem(it) }

    /**
     * Ordered from most capable, shipping terms plus daily conversation, down to none of these.
     */
    val englishLevels = listOf(
        "能看懂航运专业术语并且进行日常沟通",
        "仅能进行日常沟通",
        "英语入门，可以简单交流个人信息",
        "以上都无法做到"
    ).map { ContentSelectorItem(it) }
}
