/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: AuthService (captcha, SMS code, logins, tokens), UserApi (profile, password,
 * invitation code, job intention, work experience, resume, delivery addresses, seaman certs,
 * enter apply), FileService (uploads kept in memory), FeedbackService and ShareApi.
 */
package stubs.api

import com.google.gson.JsonObject
import java.util.Base64

internal val PROFILE = Shape(
    "androidAppVersion,androidLoginCount#,deleteTime,enVipExpirationTime?,freezeTime,headUrl?,id#,iosAppVersion," +
        "iosLoginCount#,lastChoiceCurriculum?,lastLoginDevice,lastLoginTime,nickname?,phoneNumber,registerDevice," +
        "registerPlatform,registerTime,signature,state#,vipExpirationTime?,password?,salt?,upUserInvitationCode?," +
        "invitationCode?,upUserId?,upUserNickname?,invitedTime?,point#"
)
internal val ADDRESS = Shape(
    "createTime?,firstChoice!,id#,recipientAddressProvince?,recipientAddressCity?,recipientAddressCounty?," +
        "recipientAddressDesc?,recipientName?,recipientTelephone?,updateTime?,userId?"
)
internal val RESUME = Shape(
    "birthday?,bodyWeight?,jobType?,certJob?,certLevel?,certRoute?,createTime?,domicileCity?,domicileCounty?," +
        "domicileProvince?,educationalLevel?,englishLevel?,graduationSchool?,id#,idCardNo?,name?,nativePlace?," +
        "resumeHead?,resumeType?,sex?,specialCert?,phoneNumber?,stature?,updateTime?,refreshTime?,userId?"
)
internal val INTENTION = Shape(
    "boardPlace?,createTime?,id?,jobType?,otherRequirements?,routeType?,salary?,salaryCurrency?,shipType?,tonnage?,updateTime?,userId?"
)
internal val WORK = Shape("companyName?,createTime?,endDate?,id?,jobType?,mainPower?,shipName?,shipTonnage?,shipType?,startDate?,updateTime?,userId?")
internal val SEAMAN_CERT = Shape("certName?,certNo?,createTime?,dueDate?,id?,issueDate?,updateTime?,userId?")
internal val FILE_INFO = Shape("absolutePath,baseUrl,createTime,extension,group,id#,name,originalFileName,path,size#,size2,store,type")
internal val FEEDBACK = Shape("content,createTime,id#,images,mobile,remoteAddress,tag#,uId#,updateTime")

internal fun userByCode(code: String?) = Store.users.values.firstOrNull { it.invitationCode.equals(code?.trim(), true) }

internal fun profile(u: User): JsonObject {
    val up = Store.users[u.upUserId ?: -1]
    return PROFILE.of(
        "androidAppVersion" to (Store.list("appVersions").maxByOrNull { it.i("versionCode") ?: 0 }?.s("versionName") ?: ""),
        "androidLoginCount" to u.loginCount, "enVipExpirationTime" to ts(u.enVipExpire), "headUrl" to u.headUrl,
        "id" to u.id, "lastChoiceCurriculum" to u.lastChoiceCurriculum, "lastLoginDevice" to "Android",
        "lastLoginTime" to ts(u.lastLoginTime), "nickname" to u.nickname, "phoneNumber" to u.phone,
        "registerDevice" to "Android", "registerPlatform" to "安卓", "registerTime" to ts(u.registerTime), "state" to 1,
        "vipExpirationTime" to ts(u.vipExpire), "upUserInvitationCode" to up?.invitationCode,
        "invitationCode" to u.invitationCode, "upUserId" to up?.id?.toString(), "upUserNickname" to up?.nickname,
        "invitedTime" to ts(u.invitedTime), "point" to u.point,
    )
}

internal fun issueSms(mobile: String) {
    val code = (1..6).map { random.nextInt(10) }.joinToString("")
    Store.smsCodes[mobile] = Code(code, Clock.now().plusMinutes(5))
    println("[stand-in] SMS code for $mobile: $code")
}

/** Checks and uses up the SMS code sent to [mobile]. */
internal fun checkSms(mobile: String, input: String?) {
    val c = Store.smsCodes[mobile] ?: fail("验证码错误")
    if (c.expires.isBefore(Clock.now())) { Store.smsCodes.remove(mobile); fail("验证码已过期，请重新获取") }
    if (c.code != input?.trim()) fail("验证码错误")
    Store.smsCodes.remove(mobile)
}

private fun newUser(mobile: String): User {
    var code: String
    do code = (1..6).map { Png.alphabet[random.nextInt(Png.alphabet.length)] }.joinToString("") while (userByCode(code) != null)
    val u = User(Store.id(), mobile, code)
    Store.users[u.id] = u
    Store.rule("newUserPoint")?.asInt?.takeIf { it > 0 }?.let { addPoints(u, it, 6, "新用户注册奖励") }
    log("new user ${u.id} for $mobile, invitation code $code")
    return u
}

/** Binds [u] to the owner of [code]; the error message, or null when bound. */
private fun bindInvitation(u: User, code: String?): String? {
    val c = code?.trim().orEmpty()
    if (c.isEmpty()) return "请输入邀请码"
    if (u.upUserId != null) return "您已填写过邀请码"
    if (c.equals(u.invitationCode, true)) return "不能填写自己的邀请码"
    val owner = userByCode(c) ?: return "邀请码不存在"
    if (owner.upUserId == u.id) return "不能填写您邀请的好友的邀请码"
    u.upUserId = owner.id
    u.invitedTime = Clock.now()
    Store.rule("inviteRewardPoint")?.asInt?.takeIf { it > 0 }?.let {
        addPoints(owner, it, 16, "邀请好友注册", "taskFlag" to 16, "downUserNickname" to u.nickname, "downUserRegisterTime" to ts(u.registerTime))
    }
    Store.rule("invitedRewardPoint")?.asInt?.takeIf { it > 0 }?.let { addPoints(u, it, 5, "填写邀请码奖励") }
    return null
}

private fun login(u: User, bind: Boolean? = null, bindMsg: String? = null): JsonObject {
    val tok = newToken(u)
    u.loginCount++
    u.lastLoginTime = Clock.now()
    return jo(
        "access_token" to tok.access, "expires_in" to 7200, "refresh_token" to tok.refresh, "token_type" to "bearer",
        "bind" to bind, "bind_msg" to bindMsg,
    )
}

private fun newToken(u: User): Tok {
    val tok = Tok(randomToken(), randomToken(), u.id, Clock.now().plusSeconds(7200), Clock.now().plusDays(30))
    Store.tokens[tok.access] = tok
    Store.refreshTokens[tok.refresh] = tok
    return tok
}

private fun revoke(tok: Tok) { Store.tokens.remove(tok.access); Store.refreshTokens.remove(tok.refresh) }

internal fun authRoutes() = with(Router) {
    post("/api/common/getGraphicCode") { r ->
        val key = r.need("key", "key")
        val code = (1..4).map { Png.alphabet[random.nextInt(Png.alphabet.length)] }.joinToString("")
        Store.captchas[key] = Code(code, Clock.now().plusMinutes(5))
        log("graphic code for $key: $code")
        val png = Png.captcha(code, r.int("weight") ?: 160, r.int("height") ?: 54, r.int("bgColor") ?: -1)
        "data:image/png;base64," + Base64.getEncoder().encodeToString(png)
    }
    post("/api/common/sendSmsCode/v2") { r ->
        val mobile = r.need("mobile", "手机号")
        if (!isMobile(mobile)) fail("手机号格式不正确")
        val key = r.need("graphicKey", "图形验证码")
        val input = r.need("graphicCode", "图形验证码")
        val cap = Store.captchas[key] ?: fail("图形验证码已失效，请刷新")
        if (cap.expires.isBefore(Clock.now())) { Store.captchas.remove(key); fail("图形验证码已过期，请刷新") }
        if (!cap.code.equals(input.trim(), true)) fail("图形验证码错误")
        Store.captchas.remove(key)
        issueSms(mobile)
        // the code goes by SMS only (here: the log); the app fills its field from a non-null data
        Unit
    }
    post("/api/login/codeLogin") { r ->
        val mobile = r.need("mobile", "手机号")
        if (!isMobile(mobile)) fail("手机号格式不正确")
        checkSms(mobile, r.need("smsCode", "验证码"))
        val old = Store.users.values.firstOrNull { it.phone == mobile }
        val u = old ?: newUser(mobile)
        val invite = r.str("invitationCode")?.trim().orEmpty()
        when {
            invite.isEmpty() -> login(u)
            old != null -> login(u, false, "老用户不能填写邀请码")
            else -> bindInvitation(u, invite).let { err -> login(u, err == null, err ?: "邀请码填写成功") }
        }
    }
    post("/api/login/formLogin") { r ->
        val name = r.need("username", "手机号")
        val pw = r.need("password", "密码")
        val u = Store.users.values.firstOrNull { it.phone == name.trim() } ?: fail("账号不存在，请使用验证码登录")
        if (u.pwHash == null) fail("该账号未设置密码，请使用验证码登录")
        if (sha256(u.salt + pw) != u.pwHash) fail("账号或密码错误")
        login(u)
    }
    post("/api/login/oneClickLogin") { _ -> fail("本机号码一键登录暂不可用，请使用短信验证码登录") }
    post("/api/login/refreshToken") { r ->
        if (r.str("grant_type") != "refresh_token") return@post Bare(jo("error" to "unsupported_grant_type", "error_description" to "grant_type 应为 refresh_token"), 400)
        val old = Store.refreshTokens[r.str("refresh_token") ?: ""]
        if (old == null || old.refreshExpires.isBefore(Clock.now()) || Store.users[old.uid] == null)
            return@post Bare(jo("error" to "invalid_grant", "error_description" to "refresh_token 无效或已过期"), 401)
        revoke(old)
        val u = Store.users[old.uid]!!
        val tok = newToken(u)
        Bare(jo("access_token" to tok.access, "expires_in" to 7200, "jti" to randomToken(16), "name" to (u.nickname ?: ""),
            "phoneNumber" to u.phone, "refresh_token" to tok.refresh, "scope" to "app", "token_type" to "bearer", "uId" to u.id))
    }
    post("/api/logout") { r -> r.token?.let { Store.tokens[it] }?.let { revoke(it) }; Unit }
}

/** Creates or updates (by the form's id, or the user's only record when [single]) a record of [u] in [table]. */
internal fun Req.saveRecord(table: String, shape: Shape, u: User, names: String, single: Boolean = false, check: (JsonObject) -> Unit = {}): JsonObject {
    val list = Store.table(table)
    val id = int("id")?.takeIf { it > 0 }
    val old = if (id != null) list.firstOrNull { it.i("id") == id && it.i("userId") == u.id } ?: fail("记录不存在")
    else if (single) list.firstOrNull { it.i("userId") == u.id } else null
    val rec = old?.deepCopy() ?: shape.of("id" to Store.id(), "userId" to u.id, "createTime" to nowTs())
    names.split(',').map { it.trim() }.forEach { n ->
        val k = n.trimEnd('#')
        if (has(k)) rec[k] = if (n.endsWith('#')) str(k)?.trim()?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: fail("${k}需为数字") } else str(k)?.trim()
    }
    rec["updateTime"] = nowTs()
    check(rec)
    if (old != null) list[list.indexOf(old)] = rec else list += rec
    return rec
}

internal fun deleteRecord(table: String, u: User, id: Int) {
    if (!Store.table(table).removeIf { it.i("id") == id && it.i("userId") == u.id }) fail("记录不存在")
}

internal fun mine(table: String, u: User) = Store.table(table).filter { it.i("userId") == u.id }

private fun checkDates(rec: JsonObject, from: String, to: String) {
    val a = rec.s(from).orEmpty(); val b = rec.s(to).orEmpty()
    listOf(a, b).filter { it.isNotEmpty() }.forEach { if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(it)) fail("日期格式应为 yyyy-MM-dd") }
    if (a.isNotEmpty() && b.isNotEmpty() && a > b) fail("开始日期不能晚于结束日期")
}

/** A resume for output: its job type from the owner's job intention when it has none itself. */
internal fun resumeOut(rec: JsonObject): JsonObject {
    val intention = Store.table("intentions").firstOrNull { it.i("userId") == rec.i("userId") }
    return RESUME.of(rec, "jobType" to (rec.s("jobType") ?: intention?.s("jobType")))
}

/** ResumeDetail of a user: theirs if they saved one, else a seed resume. */
internal fun resumeDetail(userId: Int): JsonObject {
    Store.table("resumes").firstOrNull { it.i("userId") == userId }?.let { rec ->
        return jo(
            "jobIntention" to Store.table("intentions").firstOrNull { it.i("userId") == userId },
            "seamanCertList" to Store.table("seamanCerts").filter { it.i("userId") == userId },
            "seamanResume" to resumeOut(rec),
            "workExperienceList" to Store.table("works").filter { it.i("userId") == userId },
        )
    }
    val s = Store.list("resumes").firstOrNull { it.i("userId") == userId } ?: fail("简历不存在")
    return jo(
        "jobIntention" to s.getAsJsonObject("jobIntention")?.let { INTENTION.of(it, "userId" to userId) },
        "seamanCertList" to s.arr("seamanCertList").map { SEAMAN_CERT.of(it, "userId" to userId) },
        "seamanResume" to seedResume(s),
        "workExperienceList" to s.arr("workExperienceList").map { WORK.of(it, "userId" to userId) },
    )
}

internal fun seedResume(s: JsonObject): JsonObject = RESUME.of(s.deepCopy().apply {
    remove("jobIntention"); remove("seamanCertList"); remove("workExperienceList")
}, "jobType" to (s.s("jobType") ?: s.getAsJsonObject("jobIntention")?.s("jobType")))

internal fun userRoutes() = with(Router) {
    get("/api/user/me") { r -> profile(r.me()) }
    post("/api/user/update") { r ->
        val u = r.me()
        r.str("nickname")?.trim()?.let {
            if (it.isEmpty()) fail("昵称不能为空")
            if (it.length > 16) fail("昵称不能超过16个字")
            u.nickname = it
        }
        r.str("headUrl")?.let { u.headUrl = it.trim().ifEmpty { null } }
        r.str("lastChoiceCurriculum")?.let {
            val id = it.toIntOrNull() ?: fail("科目参数错误")
            Questions.curriculum(id) ?: fail("科目不存在")
            u.lastChoiceCurriculum = id
        }
        profile(u)
    }
    post("/api/user/delete") { r ->
        val u = r.me()
        Store.users.remove(u.id)
        Store.tokens.values.filter { it.uid == u.id }.forEach { revoke(it) }
        Store.tables.values.forEach { t -> t.removeIf { it.i("userId") == u.id } }
        Unit
    }
    post("/api/user/writeInvitationCode") { r ->
        val u = r.me()
        bindInvitation(u, r.str("invitationCode"))?.let { fail(it) }
        profile(u)
    }
    post("/api/user/changePassword") { r ->
        val u = r.me()
        val pw = r.need("newPassword", "新密码")
        if (pw != r.str("reNewPassword")) fail("两次输入的密码不一致")
        if (pw.length !in 6..20) fail("密码长度应为6-20位")
        if (!pw.any { it.isDigit() } || !pw.any { it.isLetter() }) fail("密码需同时包含字母和数字")
        checkSms(u.phone, r.need("smsCode", "验证码"))
        u.salt = randomToken(8)
        u.pwHash = sha256(u.salt + pw)
        profile(u)
    }

    // 求职意向
    get("/api/user/jobIntention/get") { r -> mine("intentions", r.me()).firstOrNull() }
    post("/api/user/jobIntention/save") { r ->
        r.saveRecord("intentions", INTENTION, r.me(), "jobType,boardPlace,otherRequirements,routeType,salary#,salaryCurrency,shipType,tonnage", single = true) {
            if (it.s("jobType").isNullOrEmpty()) fail("请选择求职岗位")
        }
    }

    // 工作经历
    get("/api/user/workExperience/list") { r -> mine("works", r.me()).sortedByDescending { it.s("startDate").orEmpty() } }
    post("/api/user/workExperience/save") { r ->
        r.saveRecord("works", WORK, r.me(), "endDate,startDate,jobType,companyName,mainPower,shipName,shipTonnage,shipType") {
            if (it.s("companyName").isNullOrEmpty()) fail("请填写公司名称")
            checkDates(it, "startDate", "endDate")
        }
    }
    post("/api/user/workExperience/delete/{id}") { r -> deleteRecord("works", r.me(), r.pathInt("id")) }

    // 简历
    get("/api/user/resume/get") { r -> mine("resumes", r.me()).firstOrNull()?.let { resumeOut(it) } }
    get("/api/user/resume/pageList") { r ->
        val all = Store.list("resumes").map { seedResume(it) to it.getAsJsonObject("jobIntention") } +
            Store.table("resumes").map { rec -> resumeOut(rec) to Store.table("intentions").firstOrNull { it.i("userId") == rec.i("userId") } }
        fun eq(q: String, vararg v: String?) = r.str(q).isNullOrEmpty() || v.any { it == r.str(q) }
        r.paged(all.filter { (res, int) ->
            (r.int("resumeType") == null || res.i("resumeType") == r.int("resumeType")) &&
                eq("jobType", res.s("jobType"), res.s("certJob"), int?.s("jobType")) && eq("certLevel", res.s("certLevel")) &&
                eq("routeType", res.s("certRoute"), int?.s("routeType")) && eq("shipType", int?.s("shipType")) &&
                (r.str("specialCert").isNullOrEmpty() || res.s("specialCert").orEmpty().contains(r.str("specialCert")!!))
        }.map { it.first }.sortedByDescending { it.s("refreshTime") ?: it.s("createTime") ?: "" })
    }
    post("/api/user/resume/save") { r ->
        r.saveRecord(
            "resumes", RESUME, r.me(),
            "birthday,bodyWeight#,certJob,certLevel,certRoute,domicileCity,domicileCounty,domicileProvince,educationalLevel," +
                "englishLevel,graduationSchool,idCardNo,name,nativePlace,resumeHead,sex,phoneNumber,specialCert,stature#",
            single = true,
        ) {
            if (it.s("name").isNullOrEmpty()) fail("请填写姓名")
            it.s("sex")?.takeIf { s -> s.isNotEmpty() }?.let { s -> if (s != "男" && s != "女") fail("性别只能是男或女") }
            it.s("phoneNumber")?.takeIf { p -> p.isNotEmpty() }?.let { p -> if (!isMobile(p)) fail("手机号格式不正确") }
            it.s("idCardNo")?.takeIf { p -> p.isNotEmpty() }?.let { p -> if (!Regex("\\d{17}[\\dXx]").matches(p)) fail("身份证号格式不正确") }
            it.s("birthday")?.takeIf { b -> b.isNotEmpty() }?.let { b -> if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(b)) fail("出生日期格式应为 yyyy-MM-dd") }
            if (it.i("resumeType") == null) it["resumeType"] = 1
            if (it.s("refreshTime") == null) it["refreshTime"] = it.s("createTime")
        }.let { resumeOut(it) }
    }
    post("/api/user/resume/refresh") { r ->
        val rec = mine("resumes", r.me()).firstOrNull() ?: fail("请先填写简历")
        val last = rec.s("refreshTime")
        if (last != rec.s("createTime") && last?.substringBefore('T') == Clock.today().toString()) fail("今天已经刷新过简历了")
        rec["refreshTime"] = nowTs()
        resumeOut(rec)
    }
    get("/api/user/resume/detailByUserId/{userId}") { r -> resumeDetail(r.pathInt("userId")) }

    // 邮寄地址
    get("/api/deliveryAddress/list") { r ->
        mine("addresses", r.me()).sortedWith(compareByDescending<JsonObject> { it.b("firstChoice") == true }.thenByDescending { it.i("id") })
    }
    post("/api/deliveryAddress/save") { r ->
        val u = r.me()
        r.saveRecord("addresses", ADDRESS, u, "recipientAddressCity,recipientAddressCounty,recipientAddressDesc,recipientAddressProvince,recipientName,recipientTelephone") {
            if (it.s("recipientName").isNullOrEmpty()) fail("请填写收货人")
            if (!isMobile(it.s("recipientTelephone"))) fail("请填写正确的手机号")
            if (it.s("recipientAddressProvince").isNullOrEmpty() || it.s("recipientAddressCity").isNullOrEmpty()) fail("请选择所在地区")
            if (it.s("recipientAddressDesc").isNullOrEmpty()) fail("请填写详细地址")
            if (mine("addresses", u).none { a -> a.b("firstChoice") == true && a.i("id") != it.i("id") }) it["firstChoice"] = true
        }
    }
    post("/api/deliveryAddress/delete/{id}") { r ->
        val u = r.me()
        deleteRecord("addresses", u, r.pathInt("id"))
        val rest = mine("addresses", u)
        if (rest.none { it.b("firstChoice") == true }) rest.maxByOrNull { it.i("id") ?: 0 }?.set("firstChoice", true)
        Unit
    }
    post("/api/deliveryAddress/setToFirstChoice") { r ->
        val u = r.me()
        val id = r.int("id") ?: fail("请选择地址")
        val all = mine("addresses", u)
        if (all.none { it.i("id") == id }) fail("地址不存在")
        all.forEach { it["firstChoice"] = it.i("id") == id; if (it.i("id") == id) it["updateTime"] = nowTs() }
        Unit
    }

    // 海员证书
    get("/api/user/SeamanCert/list") { r -> mine("seamanCerts", r.me()).sortedBy { it.i("id") } }
    post("/api/user/SeamanCert/save") { r ->
        r.saveRecord("seamanCerts", SEAMAN_CERT, r.me(), "certName,dueDate,issueDate,certNo") {
            if (it.s("certName").isNullOrEmpty()) fail("请填写证书名称")
            checkDates(it, "issueDate", "dueDate")
        }
    }
    post("/api/user/SeamanCert/delete/{id}") { r -> deleteRecord("seamanCerts", r.me(), r.pathInt("id")) }

    post("/api/enterApply/submit") { r ->
        val appellation = r.need("appellation", "称呼")
        val type = r.need("institutionType", "机构类型")
        val tel = r.need("telephone", "联系电话")
        if (!isMobile(tel) && !Regex("[0-9-]{7,13}").matches(tel)) fail("联系电话格式不正确")
        jo("id" to Store.id(), "appellation" to appellation, "institutionType" to type, "telephone" to tel,
            "userId" to r.user?.id, "createTime" to nowTs(), "updateTime" to null).also { Store.table("enterApplies") += it }
    }

    // 上传
    post("/api/file/upload") { r ->
        r.me()
        val parts = r.parts.filter { it.filename != null }
        if (parts.isEmpty()) fail("请选择要上传的文件")
        val group = r.form.values.flatten().firstOrNull() ?: "default"
        parts.map { p ->
            if (p.data.size > 10 * 1024 * 1024) fail("文件不能超过10MB")
            val id = Store.id()
            val ext = p.filename!!.substringAfterLast('.', "").lowercase().ifEmpty { "bin" }
            val name = "$id.$ext"
            val type = p.contentType?.takeIf { !it.contains('*') } ?: when (ext) {
                "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"
                else -> "application/octet-stream"
            }
            val f = StoredFile(id, name, type, p.data, nowTs())
            Store.files[id] = f
            FILE_INFO.of(
                "absolutePath" to "${r.base}files/$id/$name", "baseUrl" to r.base, "createTime" to f.time, "extension" to ext,
                "group" to group, "id" to id, "name" to name, "originalFileName" to p.filename, "path" to "files/$id/$name",
                "size" to p.data.size, "size2" to (if (p.data.size < 1024) "${p.data.size}B" else "%.1fKB".format(p.data.size / 1024.0)),
                "store" to "memory", "type" to type,
            )
        }
    }

    post("/api/feedback/add") { r ->
        val content = r.need("content", "反馈内容")
        if (content.length > 500) fail("反馈内容不能超过500字")
        val mobile = r.str("mobile")?.trim().orEmpty()
        if (mobile.isNotEmpty() && !isMobile(mobile)) fail("手机号格式不正确")
        FEEDBACK.of(
            "content" to content, "createTime" to nowTs(), "id" to Store.id(), "images" to r.str("images").orEmpty(), "mobile" to mobile,
            "remoteAddress" to r.ex.remoteAddress.address.hostAddress, "tag" to (r.int("tag") ?: 0), "uId" to (r.user?.id ?: 0), "updateTime" to nowTs(),
        ).also { Store.table("feedback") += it }
    }

    get("/api/share/shareItem/{invitationCode}") { r ->
        val owner = userByCode(r.path("invitationCode")) ?: fail("邀请码不存在")
        val share = Store.seed.getAsJsonObject("share") ?: JsonObject()
        jo("shareRuleImg" to share.s("shareRuleImg").orEmpty(), "shareStepImg" to share.s("shareStepImg").orEmpty(),
            "qrCode" to "${r.base}share/register?invitationCode=${owner.invitationCode}")
    }
    // Where the share QR code leads (not an app endpoint): tells the invitee the code to enter.
    get("/share/register") { r ->
        val code = userByCode(r.str("invitationCode"))?.invitationCode ?: fail("邀请码不存在")
        Raw(200, "text/html; charset=utf-8", "<html><body><p>下载 App，注册时填写邀请码：<b>$code</b></p></body></html>".toByteArray())
    }
}
