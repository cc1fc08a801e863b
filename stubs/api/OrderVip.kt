/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: VipApi (card kinds and prices) and OrderApi (create, list, detail). No payment ever
 * completes here (there is no real pay SDK): an order stays unpaid (2 已下单) until it expires
 * (8) after 30 minutes, unless a test calls the test-only hook POST /stand-in/orders/{orderNo}/paid,
 * which pays it: a VIP order then moves the user's VIP expiry and is done (6); a training or
 * certificate order becomes paid (3).
 */
package stubs.api

import com.google.gson.JsonObject
import java.time.LocalDateTime

internal class Order(
    val id: Int, val orderNo: String, val uid: Int, val orderType: Int, val goodsId: Int, val goodsName: String,
    val totalFee: Int, val payMethod: String, val startPlatform: String, val created: LocalDateTime,
) {
    var state = 2
    var doneTime: LocalDateTime? = null
    var updateTime: LocalDateTime? = null
    val expireTime: LocalDateTime = created.plusMinutes(30)
}

internal val CARD = Shape(
    "androidDiscountsDesc?,androidFee#,androidFinalFee#,androidMemberDiscounts?,androidRenewalDiscounts?,androidTotalDiscounts?," +
        "createTime,id#,iosDiscountsDesc?,iosFee#,iosFinalFee#,iosMemberDiscounts#,iosRenewalDiscounts#,iosTotalDiscounts#,showDesc," +
        "state#,type#,updateTime?,validDays#"
)
internal val ORDER_SHORT = Shape(
    "createTime,doneTime?,expireTime,feeType,goodsId#,goodsName,id#,orderNo,orderState#,orderType#,payMethod,startPlatform,totalFee#,uId#,updateTime?"
)
internal val ORDER_DETAIL = Shape(
    "certConfirmIdNum,certConfirmPassword,certConfirmRealName,certConfirmRemarks,certConfirmTelephone,certFee#,certName," +
        "certRecipientAddr,certRecipientName,certRecipientTel,createTime,doneTime,expireTime,feeType,goodsId#,goodsName,id#,orderNo," +
        "orderState#,orderType#,payMethod,startPlatform,totalFee#,trainingConfirmIdNum,trainingConfirmRealName," +
        "trainingConfirmRemarks,trainingConfirmTelephone,trainingDeposit#,trainingEndDate,trainingFee#,trainingName," +
        "trainingReportDate,trainingSchoolName,trainingStartDate,trainingTelephone,uId#,updateTime,userNickname,userPhone," +
        "vipAndroidFee,vipIosFee,vipType,vipValidDays"
)

internal fun cardOut(c: JsonObject) = CARD.of(c,
    "androidFinalFee" to (c.i("androidFinalFee") ?: ((c.i("androidFee") ?: 0) - (c.i("androidTotalDiscounts") ?: 0))),
    "iosFinalFee" to (c.i("iosFinalFee") ?: ((c.i("iosFee") ?: 0) - (c.i("iosTotalDiscounts") ?: 0))))

/** The card's price for [u]: renewal discount when they hold this VIP kind, member discount when they hold the other. */
internal fun cardPrice(c: JsonObject, u: User): Int {
    val out = cardOut(c)
    val same = if (c.i("type") == 2) u.enVipExpire else u.vipExpire
    val other = if (c.i("type") == 2) u.vipExpire else u.enVipExpire
    val off = when {
        same != null -> out.i("androidRenewalDiscounts") ?: 0
        other != null -> out.i("androidMemberDiscounts") ?: 0
        else -> 0
    }
    return ((out.i("androidFinalFee") ?: 0) - off).coerceAtLeast(0)
}

internal object Orders {
    val orders = LinkedHashMap<Int, Order>()

    fun reset() = orders.clear()

    /** Unpaid orders past their expiry time become expired. */
    fun refresh(o: Order): Order {
        if (o.state == 2 && Clock.now().isAfter(o.expireTime)) { o.state = 8; o.updateTime = o.expireTime }
        return o
    }

    fun latestFor(type: Int, goodsId: Int?): Order? =
        orders.values.filter { it.orderType == type && it.goodsId == goodsId }.maxByOrNull { it.id }?.let { refresh(it) }

    fun short(o: Order): JsonObject = ORDER_SHORT.of(
        "createTime" to ts(o.created), "doneTime" to ts(o.doneTime), "expireTime" to ts(o.expireTime), "feeType" to "CNY",
        "goodsId" to o.goodsId, "goodsName" to o.goodsName, "id" to o.id, "orderNo" to o.orderNo, "orderState" to refresh(o).state,
        "orderType" to o.orderType, "payMethod" to o.payMethod, "startPlatform" to o.startPlatform, "totalFee" to o.totalFee,
        "uId" to o.uid, "updateTime" to ts(o.updateTime))

    fun info(o: Order): JsonObject = short(o).apply {
        val u = Store.users[o.uid]
        set("nickname", u?.nickname); set("userPhone", u?.phone ?: "")
    }

    fun detail(o: Order): JsonObject {
        val u = Store.users[o.uid]
        val d = ORDER_DETAIL.of(short(o), "userNickname" to u?.nickname, "userPhone" to u?.phone)
        when (o.orderType) {
            1, 2 -> Store.byId("vipCards", o.goodsId)?.let { c ->
                val out = cardOut(c)
                d["vipAndroidFee"] = out.i("androidFinalFee").toString(); d["vipIosFee"] = out.i("iosFinalFee").toString()
                d["vipType"] = c.i("type").toString(); d["vipValidDays"] = c.i("validDays").toString()
            }
            3 -> Store.table("trainConfirms").firstOrNull { it.i("id") == o.goodsId }?.let { c ->
                d["trainingConfirmIdNum"] = c.s("idNumber"); d["trainingConfirmRealName"] = c.s("realName")
                d["trainingConfirmRemarks"] = c.s("remarks"); d["trainingConfirmTelephone"] = c.s("telephone")
                Store.byId("trainings", c.i("tId"))?.let { t ->
                    val p = t.arr("projects").firstOrNull { it.i("id") == c.i("tpId") }
                    d["trainingName"] = t.s("name") + (p?.s("name")?.let { " - $it" } ?: "")
                    d["trainingDeposit"] = p?.i("deposit") ?: t.i("deposit"); d["trainingFee"] = p?.i("fee") ?: t.i("fee")
                    d["trainingStartDate"] = t.s("startDate"); d["trainingEndDate"] = t.s("endDate"); d["trainingReportDate"] = t.s("reportDate")
                    d["trainingTelephone"] = t.s("telephone"); d["trainingSchoolName"] = school(t.i("sId"))?.s("name") ?: ""
                }
            }
            4 -> Store.table("certConfirms").firstOrNull { it.i("id") == o.goodsId }?.let { c ->
                d["certConfirmIdNum"] = c.s("idNumber"); d["certConfirmRealName"] = c.s("realName"); d["certConfirmRemarks"] = c.s("remarks")
                d["certConfirmTelephone"] = c.s("telephone"); d["certConfirmPassword"] = c.s("password") ?: ""
                d["certRecipientAddr"] = c.s("recipientAddr"); d["certRecipientName"] = c.s("recipientName"); d["certRecipientTel"] = c.s("recipientTel")
                Store.byId("certificates", c.i("tId"))?.let { cert -> d["certName"] = cert.s("name"); d["certFee"] = certOut(cert).i("finalFee") }
            }
        }
        return d
    }

    fun create(r: Req): JsonObject {
        val u = r.me()
        val pay = r.need("payMethod", "支付方式")
        if (pay != "wx_app" && pay != "zfb_app") fail("不支持的支付方式")
        val type = r.int("orderType") ?: fail("订单类型错误")
        val goodsId = r.int("goodsId") ?: fail("请选择商品")
        val (name, fee) = when (type) {
            1, 2 -> {
                val c = Store.byId("vipCards", goodsId)?.takeIf { it.i("type") == type && it.i("state") == 1 } ?: fail("会员卡不存在")
                (c.s("showDesc") ?: "") to cardPrice(c, u)
            }
            3 -> {
                val c = Store.table("trainConfirms").firstOrNull { it.i("id") == goodsId && it.i("uId") == u.id } ?: fail("请先填写报名信息")
                val t = Store.byId("trainings", c.i("tId")) ?: fail("培训不存在")
                val p = t.arr("projects").firstOrNull { it.i("id") == c.i("tpId") }
                val fee = if (t.i("payType") == 1) p?.i("deposit") ?: t.i("deposit") else p?.i("fee") ?: t.i("fee")
                (t.s("name") ?: "") to (fee ?: 0)
            }
            4 -> {
                val c = Store.table("certConfirms").firstOrNull { it.i("id") == goodsId && it.i("uId") == u.id } ?: fail("请先填写办理信息")
                val cert = Store.byId("certificates", c.i("tId")) ?: fail("证书不存在")
                (cert.s("name") ?: "") to (certOut(cert).i("finalFee") ?: 0)
            }
            else -> fail("订单类型错误")
        }
        if (type >= 3) {
            orders.values.filter { it.orderType == type && it.goodsId == goodsId }.map { refresh(it) }.forEach { o ->
                if (o.state in 3..6) fail("该订单已支付，请勿重复下单")
                if (o.state == 2) { o.state = 7; o.updateTime = Clock.now() }
            }
        }
        val now = Clock.now()
        val no = "KP" + now.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + "%04d".format(random.nextInt(10000))
        val o = Order(Store.id(), no, u.id, type, goodsId, name, fee, pay, r.str("startPlatform") ?: "安卓", now)
        orders[o.id] = o
        log("order ${o.orderNo} created (type $type, ${o.totalFee} 分), unpaid; POST /stand-in/orders/${o.orderNo}/paid pays it")
        val nonce = randomToken(16)
        val stamp = (System.currentTimeMillis() / 1000).toString()
        // WeChat Pay issues the prepay id from its own order API, and both WeChat Pay and Alipay
        // check the sign against keys held by the merchant and the provider. Here the prepayid is
        // random and each sign is a truncated SHA-256 of order fields, so neither pay SDK can
        // complete a payment with these parameters. An order only becomes paid through markPaid.
        val trade = if (pay == "wx_app") jo("appid" to "wx-stand-in", "noncestr" to nonce, "orderInfo" to null, "orderNo" to no,
            "partnerid" to "stand-in", "prepayid" to "prepay_" + randomToken(20), "sign" to sha256("$no$nonce$stamp").take(32), "timestamp" to stamp)
        else jo("appid" to null, "noncestr" to null, "orderNo" to no, "partnerid" to null, "prepayid" to null, "sign" to null, "timestamp" to null,
            "orderInfo" to "app_id=stand-in&out_trade_no=$no&total_amount=${"%.2f".format(fee / 100.0)}&subject=$name&sign=${sha256(no).take(32)}")
        // PayInfo.Order declares doneTime and updateTime non-null.
        return jo("order" to short(o).apply { set("doneTime", ""); set("updateTime", ts(o.created)) }, "tradeParam" to trade)
    }

    /** What the pay provider's notification would do (test-only hook). */
    fun markPaid(orderNoOrId: String): JsonObject {
        val o = orders.values.firstOrNull { it.orderNo == orderNoOrId || it.id.toString() == orderNoOrId } ?: fail("订单不存在", 404)
        when (refresh(o).state) {
            2 -> {}
            8 -> fail("订单已过期")
            7 -> fail("订单已关闭")
            else -> fail("订单已支付")
        }
        val u = Store.users[o.uid] ?: fail("用户不存在")
        val now = Clock.now()
        o.updateTime = now
        if (o.orderType == 1 || o.orderType == 2) {
            val days = Store.byId("vipCards", o.goodsId)?.i("validDays") ?: 0
            extendVip(u, o.orderType, days)
            o.state = 6
            o.doneTime = now
        } else o.state = 3
        sendMsg(u, 2, "订单通知", "您的订单 ${o.orderNo}（${o.goodsName}）已支付成功，金额 ${"%.2f".format(o.totalFee / 100.0)} 元。")
        log("order ${o.orderNo} paid")
        return jo("order" to short(o), "vipExpirationTime" to ts(u.vipExpire), "enVipExpirationTime" to ts(u.enVipExpire))
    }
}

/** Moves the user's VIP expiry (type 1 题库 VIP, 2 English VIP) by [days], from now or from the current expiry if later. */
internal fun extendVip(u: User, type: Int, days: Int) {
    val now = Clock.now()
    if (type == 2) u.enVipExpire = maxOf(u.enVipExpire ?: now, now).plusDays(days.toLong())
    else u.vipExpire = maxOf(u.vipExpire ?: now, now).plusDays(days.toLong())
    sendMsg(u, 2, "会员通知", "您的${if (type == 2) "英语" else ""}VIP 会员已延长 $days 天，到期时间 ${ts(if (type == 2) u.enVipExpire else u.vipExpire)}。")
}

internal fun orderRoutes() = with(Router) {
    get("/api/vip/cardKinds") { r ->
        val type = r.int("type") ?: fail("请选择会员类型")
        Store.list("vipCards").filter { it.i("type") == type && it.i("state") == 1 }.sortedBy { it.i("weight") ?: 0 }.map { cardOut(it) }
    }
    post("/api/order/create") { r -> Orders.create(r) }
    get("/api/order/pageList") { r ->
        val u = r.me()
        val state = r.int("orderState"); val type = r.int("orderType")
        r.paged(Orders.orders.values.filter { it.uid == u.id }.map { Orders.refresh(it) }
            .filter { (state == null || it.state == state) && (type == null || it.orderType == type) }
            .sortedByDescending { it.id }.map { Orders.info(it) })
    }
    get("/api/order/detail/{oId}") { r ->
        val u = r.me()
        val o = Orders.orders[r.pathInt("oId")]?.takeIf { it.uid == u.id } ?: fail("订单不存在")
        Orders.detail(o)
    }
}
