package app.home

import api.service.ApiService
import app.base.handleResponse

internal suspend fun HomeViewModel.getSystemConfig(key: String?) {
    // 获取轮播图
    handleResponse(ApiService.call { getBannerList() }) {
        state = state.copy(banners = it)
    }

    // 获取首页按钮
    handleResponse(ApiService.call { getHomeButtonList() }) { list ->
        // A null list stays null; otherwise buttons are ordered by ascending weight.
        state = state.copy(homeMenus = list?.sortedBy { it.weight })
    }

    // 首页广告
    handleResponse(ApiService.call { getHomeAdList() }) {
        state = state.copy(adMenus = it)
    }

    // 推荐列表：key 为分类，无 key 时加载默认分类
    key?.let {
        getConfig(it)
    } ?: run {
        getConfig()
        // With no key, the default list plus categories "2", "7" and "8" are fetched one after
        // another, in this order.
        getConfig("2")
        getConfig("7")
        getConfig("8")
    }

}

/** Loads page 1 of the recommend list of one category (null: the default list). */
private suspend fun HomeViewModel.getConfig(key: String? = null) = LoadRecommendDataJob(false, key, this)()
