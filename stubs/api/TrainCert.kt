/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: TrainApi (trainings, schools, select options, the application form and my
 * trainings) and CertService (certificates, the certificate form and my certificates). Paying is
 * OrderApi.createOrder (OrderVip.kt) with the form's id as goodsId.
 */
package stubs.api

import com.google.gson.JsonObject

internal val TRAIN = Shape(
    "applicantNumber#,createTime,deposit#,discountsDesc?,endDate,fee#,feeDetail?,finalFee?,id#,name,quota#,reportAddress,reportDate," +
        "reportNotice?,sId?,sName,startDate,state#,telephone,totalDiscounts#,trainingContent,trainingType,updateTime?,payType#," +
        "isCustomized!,maxDeposit?,minDeposit?,maxFee?,minFee?,trainingProjectList["
)
internal val PROJECT = Shape("createTime,deposit#,fee#,id#,name,state#,tId#,updateTime?,weight#")
internal val SCHOOL = Shape(
    "address,aId?,aname,banner,createTime,icon,id#,latitude?,longitude?,latitude2?,longitude2?,latitude3?,longitude3?,name," +
        "schoolProfile?,updateTime?,weight#,telephone?"
)
internal val CONFIRMATION = Shape("createTime,id#,idNumber,realName,remarks,tId#,telephone,uId#,updateTime?")
internal val CERT = Shape(
    "count#,createTime?,detail?,discountsDesc?,fee#,finalFee#,icon?,banner?,id#,initial#,name?,state#,subheading?,telephone?," +
        "totalDiscounts#,updateTime?,scopes?,conditions?,stuffs?,releaseTimeStr?"
)

internal fun areaName(aId: Int?) = Store.list("areas").firstOrNull { it.i("key") == aId }?.s("value") ?: ""
internal fun school(id: Int?) = Store.byId("schools", id)
internal fun schoolOut(s: JsonObject) = SCHOOL.of(s, "aname" to areaName(s.i("aId")))

/** Paid (or done) orders of one kind for one seed item, counting every user. */
private fun paidCount(orderType: Int, table: String, itemKey: String, itemId: Int?) = Orders.orders.values.count { o ->
    o.orderType == orderType && o.state in 3..6 && Store.table(table).any { it.i("id") == o.goodsId && it.i(itemKey) == itemId }
}

internal fun trainOut(t: JsonObject): JsonObject {
    val projects = t.arr("projects").filter { it.i("state") != 0 }.sortedBy { it.i("weight") ?: 0 }
        .map { PROJECT.of(it, "tId" to t.i("id"), "createTime" to (it.s("createTime") ?: t.s("createTime"))) }
    val deposits = projects.map { it.i("deposit") ?: 0 }.ifEmpty { listOf(t.i("deposit") ?: 0) }
    val fees = projects.map { it.i("fee") ?: 0 }.ifEmpty { listOf(t.i("fee") ?: 0) }
    return TRAIN.of(t.deepCopy().apply { remove("projects"); remove("initialApplicantNumber") },
        "sName" to (school(t.i("sId"))?.s("name") ?: ""), "trainingProjectList" to projects,
        "applicantNumber" to (t.i("initialApplicantNumber") ?: 0) + paidCount(3, "trainConfirms", "tId", t.i("id")),
        "finalFee" to (t.i("fee") ?: 0) - (t.i("totalDiscounts") ?: 0),
        "minDeposit" to deposits.min(), "maxDeposit" to deposits.max(), "minFee" to fees.min(), "maxFee" to fees.max())
}

internal fun certOut(c: JsonObject): JsonObject = CERT.of(c,
    "count" to (c.i("initial") ?: 0) + paidCount(4, "certConfirms", "tId", c.i("id")),
    "finalFee" to (c.i("fee") ?: 0) - (c.i("totalDiscounts") ?: 0),
    "scopes" to gson.toJson(c.strs("scopes")), "conditions" to gson.toJson(c.strs("conditions")), "stuffs" to gson.toJson(c.strs("stuffs")))

private fun options(group: String): List<JsonObject> = when (group) {
    "area" -> Store.list("areas")
    "school" -> Store.list("schools").map { jo("key" to it.i("id"), "value" to it.s("name")) }
    else -> Store.seed.getAsJsonObject("selectOptions")?.get(group)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
        ?: fail("没有该下拉选项: $group")
}.map { jo("key" to it.i("key"), "value" to it.s("value")) }

internal fun trainRoutes() = with(Router) {
    get("/api/train/getTopBannerList") { _ -> banners("trainTop") }
    get("/api/train/getDetailPageAd") { _ -> banners("trainDetail") }
    get("/api/train/selectOption/{group}") { r -> options(r.path("group")) }
    get("/api/train/pageList") { r ->
        val type = r.str("trainType")?.trim().orEmpty()
        val typeName = options("trainType").firstOrNull { it.s("key") == type }?.s("value")
        val month = r.str("month")?.trim().orEmpty()
        val text = r.str("searchText")?.trim().orEmpty()
        val schoolName = r.str("schoolName")?.trim().orEmpty()
        r.paged(Store.list("trainings").filter { it.i("state") == 1 }.map { trainOut(it) }.filter { t ->
            val s = school(t.i("sId"))
            (type.isEmpty() || t.s("trainingType") == type || t.s("trainingType") == typeName) &&
                (r.int("aId").let { it == null || it <= 0 || s?.i("aId") == it }) &&
                (r.int("sId").let { it == null || it <= 0 || t.i("sId") == it }) &&
                (month.isEmpty() || (if (month.contains('-')) t.s("startDate").orEmpty().startsWith(month)
                else t.s("startDate").orEmpty().substringAfter('-').substringBefore('-').toIntOrNull() == month.toIntOrNull())) &&
                (text.isEmpty() || listOf("name", "trainingContent", "sName", "trainingType").any { k -> t.s(k).orEmpty().contains(text) }) &&
                (schoolName.isEmpty() || t.s("sName").orEmpty().contains(schoolName))
        }.sortedBy { it.s("startDate") }, 200)
    }
    get("/api/train/school/list") { r ->
        val aId = r.int("aId")
        Store.list("schools").filter { aId == null || aId <= 0 || it.i("aId") == aId }.sortedBy { it.i("weight") ?: 0 }.map { schoolOut(it) }
    }
    get("/api/train/detail/{id}") { r ->
        trainOut(Store.byId("trainings", r.path("id").toIntOrNull())?.takeIf { it.i("state") == 1 } ?: fail("培训不存在"))
    }
    get("/api/train/school/detail/{id}") { r -> schoolOut(school(r.pathInt("id")) ?: fail("学校不存在")) }
    post("/api/train/confirmOrder") { r ->
        val u = r.me()
        val t = Store.byId("trainings", r.int("tId"))?.takeIf { it.i("state") == 1 } ?: fail("培训不存在")
        val projects = t.arr("projects").filter { it.i("state") != 0 }
        val tpId = r.int("tpId")
        if (projects.isNotEmpty() && projects.none { it.i("id") == tpId }) fail("请选择培训项目")
        val out = trainOut(t)
        if ((out.i("applicantNumber") ?: 0) >= (t.i("quota") ?: Int.MAX_VALUE)) fail("报名名额已满")
        if (Store.table("trainConfirms").any { c -> c.i("uId") == u.id && c.i("tId") == t.i("id") && Orders.latestFor(3, c.i("id"))?.state in 3..6 })
            fail("您已报名该培训")
        val form = checkPerson(r)
        saveConfirm(r, "trainConfirms", u, form + listOf("tId" to t.i("id"), "tpId" to (if (projects.isEmpty()) null else tpId)))
    }
    get("/api/train/myTraining") { r ->
        val u = r.me()
        r.paged(Store.table("trainConfirms").filter { it.i("uId") == u.id }.mapNotNull { c ->
            val o = Orders.latestFor(3, c.i("id")) ?: return@mapNotNull null
            val t = Store.byId("trainings", c.i("tId")) ?: return@mapNotNull null
            trainOut(t).apply {
                set("sid", t.i("sId")); set("order", Orders.short(o)); set("trainingConfirmation", CONFIRMATION.of(c))
            }
        }.sortedByDescending { it.getAsJsonObject("order").s("createTime") })
    }
}

/** Checks the name, id number and phone of an application form. */
private fun checkPerson(r: Req): List<Pair<String, Any?>> {
    val name = r.need("realName", "姓名")
    val idNo = r.need("idNumber", "身份证号")
    if (!Regex("\\d{17}[\\dXx]").matches(idNo)) fail("身份证号格式不正确")
    val tel = r.need("telephone", "手机号")
    if (!isMobile(tel)) fail("手机号格式不正确")
    return listOf("realName" to name, "idNumber" to idNo.uppercase(), "telephone" to tel, "remarks" to r.str("remarks")?.trim().orEmpty())
}

/** Creates the form, or updates it when the request names one of the user's forms by id. */
private fun saveConfirm(r: Req, table: String, u: User, fields: List<Pair<String, Any?>>): JsonObject {
    val list = Store.table(table)
    val old = r.int("id")?.takeIf { it > 0 }?.let { id -> list.firstOrNull { it.i("id") == id && it.i("uId") == u.id } ?: fail("报名信息不存在") }
    val rec = old ?: CONFIRMATION.of("id" to Store.id(), "uId" to u.id, "createTime" to nowTs()).also { list += it }
    fields.forEach { (k, v) -> rec[k] = v }
    rec["updateTime"] = nowTs()
    return rec
}

internal fun certRoutes() = with(Router) {
    get("/api/cert/pageList") { r -> r.paged(Store.list("certificates").filter { it.i("state") == 1 }.sortedBy { it.i("weight") ?: 0 }.map { certOut(it) }) }
    get("/api/cert/myCertificate") { r ->
        val u = r.me()
        r.paged(Store.table("certConfirms").filter { it.i("uId") == u.id }.mapNotNull { c ->
            val o = Orders.latestFor(4, c.i("id")) ?: return@mapNotNull null
            val cert = Store.byId("certificates", c.i("tId")) ?: return@mapNotNull null
            certOut(cert).apply { set("order", Orders.short(o)); set("certConfirmation", CONFIRMATION.of(c)) }
        }.sortedByDescending { it.getAsJsonObject("order").s("createTime") })
    }
    post("/api/cert/confirmOrder") { r ->
        val u = r.me()
        val cert = Store.byId("certificates", r.int("cId"))?.takeIf { it.i("state") == 1 } ?: fail("证书不存在")
        val form = checkPerson(r)
        val rName = r.need("recipientName", "收件人")
        val rTel = r.need("recipientTel", "收件人电话")
        if (!isMobile(rTel)) fail("收件人电话格式不正确")
        val rAddr = r.need("recipientAddr", "收件地址")
        saveConfirm(r, "certConfirms", u, form + listOf("tId" to cert.i("id"), "password" to r.str("password"),
            "recipientName" to rName, "recipientTel" to rTel, "recipientAddr" to rAddr))
    }
}
