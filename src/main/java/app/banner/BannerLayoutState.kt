package app.banner

import oa.j_2

class BannerLayoutState {
    /**
     * Banner multiplies both of these fixed values by the page count.
     */
    val pageSpacing: Int = 50
    val autoScrollInterval: Int = 5000
    val pageOffset: j_2 = j_2()
    var pageCount: Int = 1
}
