/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: RecruitmentService (positions: list with filters, recommended, detail with view
 * counts, collect, deliver the resume, report) and ShipCompanyService (companies, follow).
 * The resume endpoints of RecruitmentService are in AuthUser.kt with the rest of the resume.
 */
package stubs.api

import com.google.gson.JsonObject

internal val POSITION = Shape(
    "advantageTag?,boardDate?,boardPlace?,certLevel?,collectCount?,collectTime?,companyId?,companyName?,contactPersonName?," +
        "contractPeriod?,createTime?,deadline?,id#,initialCollectCount?,initialViewCount?,isRecommend!,jobType?,lastDeliverTime?," +
        "profile?,refreshTime?,releaseTime?,routeType?,salaryCurrency?,salaryEnd?,salaryStart?,shipTonnage?,shipType?,state?," +
        "telephone?,updateTime?,viewCount?,weight?"
)
internal val COMPANY = Shape(
    "area?,contactPersonName?,createTime?,credentials?,creditIdentifier?,establishDate?,followCount?,icon?,id#,initialFollowCount?," +
        "initialViewCount?,isAuthentication!,legalPersonName?,name?,nature?,profile?,recruitmentCount?,registerAddress?," +
        "registerCapital?,registerCapitalUnit?,scale?,state?,telephone?,type?,updateTime?,viewCount?,weight?"
)
internal val DELIVER = Shape("deliverCount#,firstDeliverTime,id#,isRead!,lastDeliverTime,recruitmentId#,state#,userId#")

private fun positions() = Store.list("positions").filter { it.i("state") == 1 }

private fun position(id: Int): JsonObject = Store.byId("positions", id)?.takeIf { it.i("state") == 1 } ?: fail("职位不存在或已下架")

private fun company(id: Int?): JsonObject = Store.byId("companies", id)?.takeIf { it.i("state") == 1 } ?: fail("公司不存在")

private fun collectOf(u: User?, id: Int?) = Store.table("posCollects").firstOrNull { it.i("userId") == u?.id && it.i("recruitmentId") == id }
private fun deliverOf(u: User?, id: Int?) = Store.table("delivers").firstOrNull { it.i("userId") == u?.id && it.i("recruitmentId") == id }
private fun followOf(u: User?, id: Int?) = Store.table("follows").firstOrNull { it.i("userId") == u?.id && it.i("companyId") == id }

internal fun positionOut(p: JsonObject, u: User?): JsonObject = POSITION.of(p,
    "companyName" to (Store.byId("companies", p.i("companyId"))?.s("name") ?: p.s("companyName")),
    "collectCount" to (p.i("initialCollectCount") ?: 0) + Store.table("posCollects").count { it.i("recruitmentId") == p.i("id") },
    "viewCount" to (p.i("initialViewCount") ?: 0) + Store.count("positionView:${p.i("id")}"),
    "collectTime" to collectOf(u, p.i("id"))?.s("createTime"), "lastDeliverTime" to deliverOf(u, p.i("id"))?.s("lastDeliverTime"))

internal fun companyOut(c: JsonObject): JsonObject = COMPANY.of(c,
    "followCount" to (c.i("initialFollowCount") ?: 0) + Store.table("follows").count { it.i("companyId") == c.i("id") },
    "viewCount" to (c.i("initialViewCount") ?: 0) + Store.count("companyView:${c.i("id")}"),
    "recruitmentCount" to positions().count { it.i("companyId") == c.i("id") })

internal fun recruitmentRoutes() = with(Router) {
    get("/api/recruitment/pageList") { r ->
        fun eq(q: String, p: JsonObject) = r.str(q).isNullOrEmpty() || p.s(q) == r.str(q)
        val key = r.str("searchKey")?.trim().orEmpty()
        r.paged(positions().map { positionOut(it, r.user) }.filter { p ->
            eq("jobType", p) && eq("routeType", p) && eq("shipType", p) && eq("certLevel", p) &&
                (r.int("companyId") == null || p.i("companyId") == r.int("companyId")) &&
                (key.isEmpty() || listOf("jobType", "companyName", "profile", "boardPlace", "advantageTag", "shipType").any { p.s(it).orEmpty().contains(key) })
        }.sortedWith(compareByDescending<JsonObject> { it.s("refreshTime") ?: it.s("releaseTime") ?: "" }.thenBy { it.i("weight") ?: 0 }))
    }
    get("/api/recruitment/getRecommendJobList") { r ->
        val type = r.str("jobType")?.trim().orEmpty()
        positions().filter { it.b("isRecommend") == true && (type.isEmpty() || it.s("jobType") == type) }
            .sortedBy { it.i("weight") ?: 0 }.take(10).map { positionOut(it, r.user) }
    }
    get("/api/recruitment/detail/{id}") { r ->
        val p = position(r.pathInt("id"))
        Store.bump("positionView:${p.i("id")}")
        positionOut(p, r.user)
    }
    post("/api/recruitment/collect/add/{id}") { r ->
        val u = r.me()
        val p = position(r.pathInt("id"))
        if (collectOf(u, p.i("id")) != null) fail("已收藏该职位")
        Store.table("posCollects") += jo("id" to Store.id(), "recruitmentId" to p.i("id"), "userId" to u.id, "createTime" to nowTs())
        Unit
    }
    post("/api/recruitment/collect/remove/{id}") { r ->
        val c = collectOf(r.me(), r.pathInt("id")) ?: fail("未收藏该职位")
        Store.table("posCollects").remove(c)
        Unit
    }
    get("/api/recruitment/collect/get/{id}") { r -> collectOf(r.me(), r.pathInt("id")) }
    get("/api/recruitment/myCollect") { r ->
        val u = r.me()
        r.paged(Store.table("posCollects").filter { it.i("userId") == u.id }.sortedByDescending { it.i("id") }
            .mapNotNull { c -> Store.byId("positions", c.i("recruitmentId"))?.let { positionOut(it, u) } })
    }
    post("/api/recruitment/deliverResume/{id}") { r ->
        val u = r.me()
        val p = position(r.pathInt("id"))
        if (mine("resumes", u).isEmpty()) fail("请先完善简历")
        val old = deliverOf(u, p.i("id"))
        if (old != null && old.s("lastDeliverTime")?.substringBefore('T') == Clock.today().toString()) fail("今天已投递过该职位，请明天再试")
        val d = old ?: DELIVER.of("id" to Store.id(), "recruitmentId" to p.i("id"), "userId" to u.id, "firstDeliverTime" to nowTs()).also { Store.table("delivers") += it }
        d["deliverCount"] = (d.i("deliverCount") ?: 0) + 1
        d["lastDeliverTime"] = nowTs(); d["isRead"] = false; d["state"] = 1
        d
    }
    get("/api/recruitment/getDeliverInfo/{id}") { r -> deliverOf(r.me(), r.pathInt("id")) }
    get("/api/recruitment/myDeliver") { r ->
        val u = r.me()
        r.paged(Store.table("delivers").filter { it.i("userId") == u.id }.sortedByDescending { it.s("lastDeliverTime") }
            .mapNotNull { d -> Store.byId("positions", d.i("recruitmentId"))?.let { positionOut(it, u) } })
    }
    post("/api/recruitment/report") { r ->
        val u = r.me()
        val p = position(r.int("recruitmentId") ?: fail("请选择举报的职位"))
        val reason = r.int("reportReason") ?: fail("请选择举报原因")
        val content = r.str("content")?.trim().orEmpty()
        if (content.length > 200) fail("举报内容不能超过200字")
        if (Store.table("reports").any { it.i("userId") == u.id && it.i("recruitmentId") == p.i("id") }) fail("您已举报过该职位，我们会尽快处理")
        jo("id" to Store.id(), "recruitmentId" to p.i("id"), "userId" to u.id, "reportReason" to reason, "content" to content,
            "images" to r.str("images").orEmpty(), "createTime" to nowTs()).also { Store.table("reports") += it }
    }
    get("/api/recruitment/getTopBannerList") { _ -> banners("recruitmentTop") }
    get("/api/user/resume/getTopBannerList") { _ -> banners("resumeTop") }

    // 船公司
    get("/api/shipCompany/pageList") { r ->
        r.paged(Store.list("companies").filter { it.i("state") == 1 }.sortedBy { it.i("weight") ?: 0 }.map { companyOut(it) })
    }
    get("/api/shipCompany/detail/{id}") { r ->
        val c = company(r.pathInt("id"))
        Store.bump("companyView:${c.i("id")}")
        companyOut(c)
    }
    post("/api/shipCompany/follow/add/{id}") { r ->
        val u = r.me()
        val c = company(r.pathInt("id"))
        if (followOf(u, c.i("id")) != null) fail("已关注该公司")
        Store.table("follows") += jo("id" to Store.id(), "companyId" to c.i("id"), "userId" to u.id, "createTime" to nowTs())
        Unit
    }
    post("/api/shipCompany/follow/remove/{id}") { r ->
        val f = followOf(r.me(), r.pathInt("id")) ?: fail("未关注该公司")
        Store.table("follows").remove(f)
        Unit
    }
    get("/api/shipCompany/follow/get/{id}") { r -> followOf(r.me(), r.pathInt("id")) }
    get("/api/shipCompany/myFollow") { r ->
        val u = r.me()
        r.paged(Store.table("follows").filter { it.i("userId") == u.id }.sortedByDescending { it.i("id") }
            .mapNotNull { f -> Store.byId("companies", f.i("companyId"))?.let { companyOut(it) } })
    }
}
