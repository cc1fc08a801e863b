/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: PointApi. Daily sign-in (once a day, streak bonus from the seed's rules), point
 * tasks, the point record, the balance, point goods and point orders (exchange against an
 * address, confirm receipt, delay receipt once; receipt is confirmed automatically after the
 * seed's number of days).
 */
package stubs.api

import com.google.gson.JsonObject
import java.time.LocalDate

internal val POINT_RECORD = Shape(
    "createTime?,desc?,finalPoint?,id#,inOutPoint?,inOutType?,originalPoint?,pointOrderId?,signInId?,taskCompleteId?,type?,userId?," +
        "downUserCreateOrderTime?,downUserNickname?,downUserRegisterTime?"
)
internal val GOODS = Shape(
    "createTime?,exchangeDesc?,graphicDesc?,id#,maxExchangeCount?,name?,poster?,pricePoint?,state?,stockCount?,type1?,type2?,updateTime?,vipDays?,vipType?,weight?"
)
internal val POINT_ORDER = Shape(
    "autoDeliveryTime?,confirmDeliveryTime?,courierNumber?,createTime?,deliveryType?,doneTime?,finalPoint?,goodsCount?,goodsId?," +
        "goodsName?,goodsPoster?,goodsPrice?,goodsType1?,id#,isDelay!,logisticsCompanyName?,orderNo?,orderState?,originalPoint?," +
        "recipientAddressCity?,recipientAddressCounty?,recipientAddressDesc?,recipientAddressProvince?,recipientName?," +
        "recipientTelephone?,remarks?,sendTime?,startPlatform?,totalPoint?,userId?"
)

/**
 * Adds (or with a negative [delta] takes) points and writes the record. Types, as the app asks
 * for them: 101 签到, 2 任务 (with the task's flag as taskFlag), 201 兑换, 16 邀请好友 (taskFlag 16),
 * 5 填写邀请码, 6 注册.
 */
internal fun addPoints(u: User, delta: Int, type: Int, desc: String, vararg extra: Pair<String, Any?>): JsonObject {
    val before = u.point
    u.point += delta
    return POINT_RECORD.of("id" to Store.id(), "userId" to u.id, "createTime" to nowTs(), "desc" to desc, "type" to type,
        "inOutType" to (if (delta >= 0) 1 else 2), "inOutPoint" to kotlin.math.abs(delta), "originalPoint" to before, "finalPoint" to u.point, *extra)
        .also { Store.table("pointRecords") += it }
}

private fun signBase() = Store.rule("signInBasePoint")?.asInt ?: 5

/** Extra points on the n-th day of a streak (the seed's rule repeats every 7 days). */
private fun signExtra(cumulative: Int) =
    Store.rule("signInExtra")?.asJsonObject?.get((((cumulative - 1) % 7) + 1).toString())?.asInt ?: 0

private fun signOf(u: User, day: LocalDate) = Store.table("signIns").firstOrNull { it.i("userId") == u.id && it.s("signInDate") == day.toString() }

private fun goodsStock(g: JsonObject) = (g.i("stockCount") ?: 0) - Store.count("goodsSold:${g.i("id")}")

/** Point orders past their receipt time are received automatically. */
private fun refreshPointOrder(o: JsonObject): JsonObject {
    val auto = parseTs(o.s("autoDeliveryTime"))
    if (o.i("orderState") in 3..4 && auto != null && Clock.now().isAfter(auto)) {
        o["orderState"] = 6; o["confirmDeliveryTime"] = ts(auto); o["doneTime"] = ts(auto)
    }
    return o
}

private fun myPointOrder(u: User, id: Int?) =
    Store.table("pointOrders").firstOrNull { it.i("id") == id && it.i("userId") == u.id }?.let { refreshPointOrder(it) } ?: fail("订单不存在")

private fun taskDone(u: User, t: JsonObject) = Store.table("taskCompletions").count {
    it.i("userId") == u.id && it.i("taskId") == t.i("id") && (t.i("type") !in 2..3 || it.s("createTime")?.substringBefore('T') == Clock.today().toString())
}

internal fun pointRoutes() = with(Router) {
    get("/api/point/signIn/getSignInCalendar") { r ->
        val u = r.me()
        val today = Clock.today()
        val last = signOf(u, today) ?: signOf(u, today.minusDays(1))
        val before = when {
            last == null -> 0
            last.s("signInDate") == today.toString() -> (last.i("cumulativeDays") ?: 1) - 1
            else -> last.i("cumulativeDays") ?: 0
        }
        val start = today.minusDays((before % 7).toLong())
        (0 until 7).map { i ->
            val day = start.plusDays(i.toLong())
            val rec = signOf(u, day)
            val cum = rec?.i("cumulativeDays") ?: (before + 1 + (day.toEpochDay() - today.toEpochDay()).toInt())
            jo("basePoint" to signBase(), "cumulativeDays" to cum, "extraPoint" to signExtra(cum), "rewardPoint" to signBase() + signExtra(cum),
                "signInDate" to day.toString(), "state" to (if (rec != null) 1 else 0))
        }
    }
    post("/api/point/signIn/signIn") { r ->
        val u = r.me()
        val today = Clock.today()
        if (signOf(u, today) != null) fail("今天已经签到过了，明天再来吧")
        val cum = (signOf(u, today.minusDays(1))?.i("cumulativeDays") ?: 0) + 1
        val id = Store.id()
        val rec = addPoints(u, signBase() + signExtra(cum), 101, "签到奖励（连续${cum}天）", "signInId" to id)
        jo("id" to id, "userId" to u.id, "signInDate" to today.toString(), "cumulativeDays" to cum, "basePoint" to signBase(),
            "extraPoint" to signExtra(cum), "rewardPoint" to signBase() + signExtra(cum), "originalPoint" to rec.i("originalPoint"),
            "finalPoint" to rec.i("finalPoint"), "createTime" to nowTs()).also { Store.table("signIns") += it }
    }
    get("/api/point/pageListRecord") { r ->
        val u = r.me()
        val io = r.int("inOutType")
        val types = r.all("type").flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull() }
        val flags = r.all("taskFlag").flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull() }
        r.paged(Store.table("pointRecords").filter {
            it.i("userId") == u.id && (io == null || it.i("inOutType") == io) && (types.isEmpty() || it.i("type") in types) &&
                (flags.isEmpty() || it.i("taskFlag") in flags)
        }.sortedByDescending { it.i("id") }, 500)
    }
    get("/api/point/myPoint") { r -> r.me().point }
    get("/api/point/getPointRecordBannerList") { _ -> banners("pointRecord") }
    get("/api/point/getMyInvitationBannerList") { _ -> banners("invitation") }

    get("/api/point/task/myPoint") { r ->
        val u = r.me()
        Store.list("signTasks").filter { it.i("state") == 1 }.sortedBy { it.i("weight") ?: 0 }.map { t ->
            val done = taskDone(u, t); val max = t.i("maxTimes") ?: 1
            jo("canRewardTimes" to 0, "getRewardTimes" to done, "createTime" to (t.s("createTime") ?: ""), "desc" to (t.s("desc") ?: ""),
                "flag" to (t.i("flag") ?: 0), "id" to t.i("id"), "name" to (t.s("name") ?: ""), "point" to (t.i("point") ?: 0), "state" to 1,
                "type" to (t.i("type") ?: 1), "updateTime" to (t.s("updateTime") ?: ""), "isCanExecute" to (done < max),
                "taskExecuteTimes" to "$done/$max", "clickEventType" to (t.s("clickEventType") ?: ""))
        }
    }
    get("/api/point/task/complete") { r ->
        val u = r.me()
        val t = Store.byId("signTasks", r.int("taskId"))?.takeIf { it.i("state") == 1 } ?: fail("任务不存在")
        val done = taskDone(u, t)
        if (done >= (t.i("maxTimes") ?: 1)) fail(if (t.i("type") in 2..3) "今日该任务已完成" else "该任务已完成")
        val cid = Store.id()
        Store.table("taskCompletions") += jo("id" to cid, "userId" to u.id, "taskId" to t.i("id"), "createTime" to nowTs())
        val rec = addPoints(u, t.i("point") ?: 0, 2, "完成任务：${t.s("name")}", "taskCompleteId" to cid, "taskFlag" to t.i("flag"))
        jo("completeTimes" to done + 1, "finalPoint" to rec.i("finalPoint"), "rewardPoint" to (t.i("point") ?: 0), "taskId" to t.i("id"),
            "taskName" to t.s("name"),
            "totalRewardPoint" to Store.table("taskCompletions").count { it.i("userId") == u.id && it.i("taskId") == t.i("id") } * (t.i("point") ?: 0))
    }

    get("/api/point/goods/pageList") { r ->
        val type1 = r.int("type1")
        val key = r.str("sortKey")?.trim().takeIf { !it.isNullOrEmpty() && GOODS.of().has(it) } ?: "weight"
        val desc = r.bool("desc") == true
        val list = Store.list("goods").filter { it.i("state") == 1 && (type1 == null || type1 <= 0 || it.i("type1") == type1) }
            .map { GOODS.of(it, "stockCount" to goodsStock(it)) }
        val cmp = compareBy<JsonObject> { g -> g.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { if (it.isNumber) "%012.2f".format(it.asDouble) else it.asString } ?: "" }
        r.paged(list.sortedWith(if (desc) cmp.reversed() else cmp))
    }
    get("/api/point/order/pageList") { r ->
        val u = r.me()
        val state = r.int("orderState")
        r.paged(Store.table("pointOrders").filter { it.i("userId") == u.id }.map { refreshPointOrder(it) }
            .filter { state == null || it.i("orderState") == state }.sortedByDescending { it.i("id") })
    }
    get("/api/point/order/detail/{id}") { r -> myPointOrder(r.me(), r.pathInt("id")) }
    post("/api/point/order/create") { r ->
        val u = r.me()
        val count = r.int("goodsCount") ?: 1
        if (count < 1) fail("兑换数量至少为1")
        val g = Store.byId("goods", r.int("goodsId"))?.takeIf { it.i("state") == 1 } ?: fail("商品不存在或已下架")
        if (goodsStock(g) < count) fail("库存不足")
        val had = Store.table("pointOrders").filter { it.i("userId") == u.id && it.i("goodsId") == g.i("id") }.sumOf { it.i("goodsCount") ?: 0 }
        g.i("maxExchangeCount")?.takeIf { it > 0 }?.let { if (had + count > it) fail("超出该商品的兑换上限（每人限兑${it}件）") }
        val vipDays = g.i("vipDays") ?: 0
        if (vipDays <= 0) {
            r.need("recipientName", "收货人")
            if (!isMobile(r.str("recipientTelephone"))) fail("请填写正确的收货人手机号")
            r.need("recipientAddressProvince", "所在地区"); r.need("recipientAddressCity", "所在地区"); r.need("recipientAddressDesc", "详细地址")
        }
        val total = (g.i("pricePoint") ?: 0) * count
        if (u.point < total) fail("积分不足")
        val id = Store.id()
        val rec = addPoints(u, -total, 201, "兑换商品：${g.s("name")}", "pointOrderId" to id)
        Store.bump("goodsSold:${g.i("id")}", count)
        val now = Clock.now()
        val o = POINT_ORDER.of("id" to id, "userId" to u.id, "orderNo" to "PO" + now.toLocalDate().toString().replace("-", "") + id,
            "createTime" to ts(now), "goodsId" to g.i("id"), "goodsName" to g.s("name"), "goodsPoster" to g.s("poster"),
            "goodsPrice" to g.i("pricePoint"), "goodsType1" to g.i("type1"), "goodsCount" to count, "totalPoint" to total,
            "originalPoint" to rec.i("originalPoint"), "finalPoint" to rec.i("finalPoint"), "remarks" to r.str("remarks"),
            "startPlatform" to (r.str("startPlatform") ?: "安卓"), "deliveryType" to (if (vipDays > 0) "虚拟发放" else "快递"))
        listOf("recipientAddressCity", "recipientAddressCounty", "recipientAddressDesc", "recipientAddressProvince", "recipientName", "recipientTelephone")
            .forEach { o[it] = r.str(it)?.trim() }
        if (vipDays > 0) {
            extendVip(u, g.i("vipType") ?: 1, vipDays * count)
            o["orderState"] = 6; o["doneTime"] = ts(now)
        } else {
            o["orderState"] = 3
            o["autoDeliveryTime"] = ts(now.plusDays((Store.rule("autoConfirmDays")?.asInt ?: 10).toLong()))
        }
        Store.table("pointOrders") += o
        o
    }
    post("/api/point/order/confirmDelivery") { r ->
        val o = myPointOrder(r.me(), r.int("orderId"))
        if (o.i("orderState") !in 3..4) fail("该订单不能确认收货")
        o["orderState"] = 6; o["confirmDeliveryTime"] = nowTs(); o["doneTime"] = nowTs()
        Unit
    }
    post("/api/point/order/delayDelivery") { r ->
        val o = myPointOrder(r.me(), r.int("orderId"))
        if (o.i("orderState") !in 3..4) fail("该订单不能延长收货")
        if (o.b("isDelay") == true) fail("每个订单只能延长一次收货时间")
        o["isDelay"] = true
        o["autoDeliveryTime"] = ts(parseTs(o.s("autoDeliveryTime"))?.plusDays((Store.rule("delayDays")?.asInt ?: 3).toLong()))
        Unit
    }
}
