package app.home

private suspend fun HomeViewModel.getSystemConfig(key: String?) {
    // 获取轮播图
    handleResponse(call { repository.bannerList() }) {
        setState { copy(bannerList = it) }
    }

    // 获取首页按钮
    handleResponse(call { repository.homeButtonList() }) { list ->
        setState {
            // A null list stays null; otherwise buttons are ordered by ascending weight.
            copy(homeMenuButtons = list?.sortedBy { it.weight })
        }
    }

    // 首页广告
    handleResponse(call { repository.homeAdList() }) {
        setState { copy(homeAdList = it) }
    }

    // 系统配置
    key?.let {
        getConfig(it)
    } ?: run {
        getConfig()
        // With no key, the default config plus keys "2", "7" and "8" are fetched one after
        // another, in this order.
        getConfig("2")
        getConfig("7")
        getConfig("8")
    }

}
