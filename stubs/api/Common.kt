/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: CommonService (system config, banners, home menus, news, ads, newest app version and
 * the file it names), CmsService, and InnerMsgApi (station messages).
 */
package stubs.api

import com.google.gson.JsonObject

internal val BANNER = Shape("clickEventTarget?,clickEventType?,groups,id#,state#,subheading,title,url,weight#")
internal val HOME_MENU = Shape("clickEventTarget,clickEventType,group,id#,state#,subheading,title,url,urlId#,weight#")
internal val RECOMMEND = Shape("clickEventTarget,clickEventType,group,id#,state#,subheading,title,url?,weight#")
internal val USER_AD = Shape("clickEventTarget?,clickEventType?,fileId?,group?,height?,id?,state?,subheading?,title?,url?,weight?,width?")
internal val CONFIG = Shape("desc,id#,key,value")
internal val CMS = Shape(
    "author,columnAlias,content?,contentType#,coverImg?,createTime,id,imagePosition#,modifiedTime?,originName?,originType#," +
        "originUrl?,pubStatus#,pubTime?,title?,video?,visitNum#,weight#,videoImage?"
)
internal val MSG = Shape("content,createTime,id#,isAuto!,isRead!,planId#,planName,type#,userId#,userName,userPhoneNumber")

/** The shown (state 1) banners of one group, by weight. */
internal fun banners(group: String) =
    Store.list("banners").filter { it.s("groups") == group && it.i("state") == 1 }.sortedBy { it.i("weight") ?: 0 }.map { BANNER.of(it) }

private fun menus(group: String) =
    Store.list("homeMenus").filter { it.s("group") == group && it.i("state") == 1 }.sortedBy { it.i("weight") ?: 0 }.map { HOME_MENU.of(it) }

private fun isAndroid(p: String?) = p.isNullOrEmpty() || p.equals("android", true) || p == "安卓"

/** Sends [u] a station message (order paid, VIP opened...). */
internal fun sendMsg(u: User, type: Int, planName: String, content: String) {
    Store.table("userMsgs") += jo("id" to Store.id(), "userId" to u.id, "type" to type, "planId" to 0, "planName" to planName,
        "content" to content, "createTime" to nowTs(), "isAuto" to true)
}

/** All messages [u] sees, newest first, with their read state. */
private fun messages(u: User): List<JsonObject> =
    (Store.list("messages").filter { it.i("state") != 0 } + Store.table("userMsgs").filter { it.i("userId") == u.id })
        .map { m ->
            MSG.of(m, "isRead" to (Store.count("msgRead:${u.id}:${m.i("id")}") > 0), "userId" to u.id,
                "userName" to (u.nickname ?: ""), "userPhoneNumber" to u.phone)
        }.sortedByDescending { it.s("createTime") }

internal fun commonRoutes() = with(Router) {
    get("/api/common/getNewestVersion") { r ->
        val v = Store.list("appVersions").filter { isAndroid(r.str("platform")) == isAndroid(it.s("platform")) }
            .maxByOrNull { it.i("versionCode") ?: 0 } ?: fail("暂无版本信息")
        jo("versionCode" to (v.i("versionCode") ?: 0).toString(), "versionName" to v.s("versionName"),
            "updateUrl" to "${r.base}download/${v.s("fileName")}", "versionDescription" to v.s("content"), "forceUpdate" to (v.b("forceUpdate") ?: false))
    }
    // The file getNewestVersion names (DownloadService.downloadFile fetches it).
    get("/download/{file}") { r ->
        val v = Store.list("appVersions").firstOrNull { it.s("fileName") == r.path("file") } ?: fail("文件不存在", 404)
        Raw(200, "application/vnd.android.package-archive", (v.s("fileText") ?: "").toByteArray())
    }
    get("/api/common/getBannerList") { _ -> banners("home") }
    get("/api/common/getHomeAdList") { _ -> menus("homeAd") }
    get("/api/common/getHomeButtonList") { _ -> menus("homeButton") }
    get("/api/common/getFrequentlyLinks") { _ -> menus("frequentlyLinks") }
    get("/api/common/getFrequentlyLinksBanner") { _ -> banners("frequentlyLinks") }
    get("/api/common/getUserAdList") { _ ->
        Store.list("userAds").filter { it.i("state") == 1 }.sortedBy { it.i("weight") ?: 0 }.map { USER_AD.of(it) }
    }
    get("/api/common/getHomeNewsPage") { r ->
        // The 精选 tab sends group="" with isRecommend=true; an empty or absent group means all groups.
        val group = r.str("group")?.trim()?.takeIf { it.isNotEmpty() }
        val rec = r.str("isRecommend")?.let { it == "true" }
        r.paged(Store.list("news").filter { (group == null || it.s("group") == group) && it.i("state") == 1 && (rec == null || it.b("isRecommend") == rec) }
            .sortedWith(compareBy<JsonObject> { it.i("weight") ?: 0 }.thenByDescending { it.i("id") }).map { RECOMMEND.of(it) })
    }
    get("/api/common/getSystemConfig/{key}") { r ->
        val c = Store.list("configs").firstOrNull { it.s("key") == r.path("key") } ?: fail("配置项不存在: ${r.path("key")}")
        CONFIG.of(c)
    }

    get("/api/cms/detail/{id}") { r ->
        val id = r.path("id")
        val c = Store.list("cms").firstOrNull { it.s("id") == id || it.s("columnAlias") == id } ?: fail("内容不存在")
        if (c.i("pubStatus") == 0) fail("内容未发布")
        Store.bump("cmsVisit:${c.s("id")}")
        CMS.of(c, "visitNum" to (c.i("visitNum") ?: 0) + Store.count("cmsVisit:${c.s("id")}"))
    }

    get("/api/innerMsg/pageList") { r -> r.paged(messages(r.me())) }
    get("/api/innerMsg/unReadCount") { r -> messages(r.me()).count { it.b("isRead") != true } }
    post("/api/innerMsg/read/{id}") { r ->
        val u = r.me()
        val id = r.pathInt("id")
        if (messages(u).none { it.i("id") == id }) fail("消息不存在")
        Store.counters["msgRead:${u.id}:$id"] = 1
        Unit
    }
    post("/api/innerMsg/readAll") { r ->
        val u = r.me()
        messages(u).forEach { Store.counters["msgRead:${u.id}:${it.i("id")}"] = 1 }
        Unit
    }
}
