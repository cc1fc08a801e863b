/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: HospitalService (hospitals by area and support type, detail) and PhysicalExamApi
 * (physical exams with filters, select options, view counts, the service notice). PhysicalInfo and
 * HospitalInfo have no view-count field; the stand-in adds "viewCount" (an exam's views, and the
 * sum over a hospital's exams) so a counted view shows up in the next list or detail read.
 */
package stubs.api

import com.google.gson.JsonObject

internal val HOSPITAL = Shape(
    "address?,aid?,aname?,banner?,createTime?,explain?,hospitalProfile?,icon?,id#,latitude?,latitude2?,latitude3?,longitude?," +
        "longitude2?,longitude3?,name?,state?,supportType?,telephone?,updateTime?,weight?"
)
internal val PHYSICAL = Shape(
    "announcements?,banner?,createTime?,followCount?,hid?,hospitalName?,hospitalTelephone?,id#,initialFollowCount?,name?,price?," +
        "projectProfile?,state?,suitableJob?,supportType?,updateTime?,weight?"
)

private fun hospitals() = Store.list("hospitals").filter { it.i("state") == 1 }
private fun exams() = Store.list("physicalExams").filter { it.i("state") == 1 }

private fun hospitalOut(h: JsonObject) = HOSPITAL.of(h, "aname" to areaName(h.i("aid")),
    "viewCount" to exams().filter { it.i("hid") == h.i("id") }.sumOf { Store.count("physicalView:${it.i("id")}") })

private fun physicalOut(p: JsonObject): JsonObject {
    val h = Store.byId("hospitals", p.i("hid"))
    return PHYSICAL.of(p, "hospitalName" to h?.s("name"), "hospitalTelephone" to h?.s("telephone"),
        "followCount" to (p.i("initialFollowCount") ?: 0), "viewCount" to Store.count("physicalView:${p.i("id")}"), "aid" to h?.i("aid"))
}

private fun physicalOptions(group: String): List<JsonObject> = when (group) {
    "area" -> Store.list("areas")
    "hospital" -> hospitals().map { jo("key" to it.i("id"), "value" to it.s("name")) }
    else -> Store.seed.getAsJsonObject("selectOptions")?.get(group)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
        ?: fail("没有该下拉选项: $group")
}.map { jo("key" to it.i("key"), "value" to it.s("value")) }

internal fun hospitalRoutes() = with(Router) {
    get("/api/hospital/list") { r ->
        val aId = r.int("aId"); val type = r.int("supportType")
        hospitals().filter { (aId == null || aId <= 0 || it.i("aid") == aId) && (type == null || type <= 0 || it.i("supportType") == type) }
            .sortedBy { it.i("weight") ?: 0 }.map { hospitalOut(it) }
    }
    get("/api/hospital/detail/{id}") { r ->
        hospitalOut(Store.byId("hospitals", r.pathInt("id"))?.takeIf { it.i("state") == 1 } ?: fail("医院不存在"))
    }

    get("/api/physicalExamination/pageList") { r ->
        val aId = r.int("aId"); val hId = r.int("hId")
        val job = r.str("suitableJob")?.trim().orEmpty().takeIf { it != "全部" }.orEmpty()
        val type = r.str("supportType")?.trim().orEmpty().takeIf { it != "全部" && it != "0" }.orEmpty()
        val typeKey = type.toIntOrNull() ?: physicalOptions("supportType").firstOrNull { it.s("value") == type }?.i("key")
        r.paged(exams().map { physicalOut(it) }.filter { p ->
            (aId == null || aId <= 0 || p.i("aid") == aId) && (hId == null || hId <= 0 || p.i("hid") == hId) &&
                (job.isEmpty() || p.s("suitableJob").orEmpty().split(',', '，').map { it.trim() }.contains(job)) &&
                (type.isEmpty() || p.i("supportType") == typeKey)
        }.sortedBy { it.i("weight") ?: 0 })
    }
    get("/api/physicalExamination/selectOption/{group}") { r -> physicalOptions(r.path("group")) }
    post("/api/physicalExamination/addViewCount/{id}") { r ->
        val p = Store.byId("physicalExams", r.pathInt("id"))?.takeIf { it.i("state") == 1 } ?: fail("体检项目不存在")
        Store.bump("physicalView:${p.i("id")}")
        Store.count("physicalView:${p.i("id")}")
    }
    get("/api/physicalExamination/getServiceNotice") { _ -> Store.config("physical-service-notice") ?: "" }
}
