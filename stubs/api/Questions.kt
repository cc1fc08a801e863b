/*
 * API stand-in (see ApiStandIn.kt): a stand-in for the app's backend, written from the app's own
 * API interfaces, for the tests and the start command.
 * This file: the question banks. QuestionApi (/api/qs, the 题库) and ExamApi (/api/eqs, the
 * English bank) share one store of curriculums, chapters and questions from the seed; answers are
 * checked against the seed's right keys and kept per user, with collections, the wrong-question
 * book, weekly counts, resets and mock exams (start, save answer, submit and score).
 * Also EasyWrongApi (易错题, made each week from the answer counts) and ReleatedQuestionApi.
 */
package stubs.api

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

internal class Ans(val key: String, val right: Boolean, val time: LocalDateTime)
internal class Ev(val uid: Int, val id: Int, val right: Boolean, val time: LocalDateTime)
internal class ExamQ(val id: Int, val qId: Int, val serial: Int, val score: Double) {
    var key: String? = null
    var right: Boolean? = null
}
internal class Exam(val id: Int, val uid: Int, val cId: Int, val type: Int, val created: LocalDateTime, val qs: List<ExamQ>) {
    var submitted: LocalDateTime? = null
    var score = 0.0
}

internal val QUESTION = Shape(
    "analysis?,answerAudioId#,answerAudioUrl?,answerTimes#,audioId?,audioUrl?,audioUrl2?,beCollected!,chId#,content,createTime," +
        "difficulty#,id#,initialAnswerTimes#,initialLastWeekAnswerTimes#,initialLastWeekMissedTimes#,initialLastWeekRightTimes#," +
        "initialMissedTimes#,initialRightTimes#,keyWord?,lastWeekAnswerTimes#,lastWeekMissedRate.,lastWeekMissedTimes#," +
        "lastWeekRightTimes#,missedRate.,missedTimes#,option?,right?,rightKey?,rightTimes#,selectedKey?,state#,type#,updateTime?,weight#"
)
internal val CURRICULUM_INFO = Shape(
    "navName,createTime,examDuration#,examName,examPassScore.,examQuestionCount#,examTotalScore.,examUnitScore.,id#,jId#,name," +
        "questionCount#,state#,subheading,updateTime,userAnsweredCount#,userCollectionCount#,userCompleteRate.,userMissedCount#," +
        "userRightCount#,visibleQuestionCount#,weight#"
)
internal val KIND_CURRICULUM = Shape(
    "createTime,examDuration#,examName,examPassScore#,examQuestionCount#,examTotalScore#,examUnitScore.,id#,jId#,name," +
        "questionCount#,state#,subheading?,updateTime,visibleQuestionCount#,weight#,imgUrl?"
)
internal val KIND = Shape("badge,createTime,curriculumList[,id#,name,state#,updateTime,weight#")
internal val CHAPTER = Shape(
    "cId#,createTime,extractCount#,id#,name,questionCount#,state#,type#,updateTime,userAnsweredCount#,userCollectionCount#," +
        "userCompleteRate.,userMissedCount#,userRightCount#,visibleQuestionCount#,weight#"
)
internal val R_CHAPTER = Shape("createTime,id#,name,questionCount#,state#,updateTime,userAnsweredCount#,visibleQuestionCount#,weight#")
internal val R_QUESTION = Shape("chId#,content,createTime,id#,itemCount#,keyWord,state#,updateTime,weight#")
internal val R_ITEM = Shape(
    "analysis?,answerTimes#,content,createTime,difficulty#,id#,initialAnswerTimes#,initialMissedTimes#,initialRightTimes#," +
        "missedRate.,missedTimes#,option,qId#,right!,rightKey,rightTimes#,selectedKey?,state#,updateTime,weight#"
)

internal object Questions {
    val answers = HashMap<Int, LinkedHashMap<Int, Ans>>()
    val log = mutableListOf<Ev>()
    val collections = HashMap<Int, LinkedHashSet<Int>>()
    val missed = HashMap<Int, LinkedHashSet<Int>>()
    val exams = HashMap<Int, Exam>()
    val rAnswers = HashMap<Int, LinkedHashMap<Int, Ans>>()
    val rLog = mutableListOf<Ev>()

    fun reset() { answers.clear(); log.clear(); collections.clear(); missed.clear(); exams.clear(); rAnswers.clear(); rLog.clear() }

    fun answersOf(u: User?) = answers.getOrPut(u?.id ?: -1) { LinkedHashMap() }
    fun collectionsOf(u: User?) = collections.getOrPut(u?.id ?: -1) { LinkedHashSet() }
    fun missedOf(u: User?) = missed.getOrPut(u?.id ?: -1) { LinkedHashSet() }

    fun kinds(bank: String) = Store.list("curriculumKinds").filter { (it.s("bank") ?: "qs") == bank && it.i("state") != 0 }.sortedBy { it.i("weight") ?: 0 }
    fun allCurriculums(): List<Pair<JsonObject, JsonObject>> =
        Store.list("curriculumKinds").flatMap { k -> k.arr("curriculums").map { k to it } }
    fun curriculum(id: Int?): JsonObject? = allCurriculums().firstOrNull { it.second.i("id") == id }?.second
    fun kindOf(cId: Int?): JsonObject? = allCurriculums().firstOrNull { it.second.i("id") == cId }?.first
    fun chapters(cId: Int) = Store.list("chapters").filter { it.i("cId") == cId && it.i("state") != 0 }.sortedBy { it.i("weight") ?: 0 }
    fun chapterQuestions(chId: Int) = Store.list("questions").filter { it.i("chId") == chId && it.i("state") != 0 }.sortedBy { it.i("id") }
    fun curriculumQuestions(cId: Int) = chapters(cId).flatMap { chapterQuestions(it.i("id")!!) }
    fun question(id: Int?) = Store.byId("questions", id)
    fun cIdOf(qId: Int) = Store.byId("chapters", question(qId)?.i("chId"))?.i("cId")

    fun norm(key: String?) = key.orEmpty().uppercase().filter { it.isLetterOrDigit() }.toList().sorted().joinToString("")
    fun isRight(rightKey: String?, key: String?) = norm(key).isNotEmpty() && norm(key) == norm(rightKey)

    /** Answer counts of one question (or related item): all time and the last 7 days, seed's initial counts included. */
    fun stats(q: JsonObject, events: List<Ev>): List<Pair<String, Any>> {
        val id = q.i("id")
        val mine = events.filter { it.id == id }
        val week = mine.filter { it.time.isAfter(Clock.now().minusDays(7)) }
        val answer = (q.i("initialAnswerTimes") ?: 0) + mine.size
        val right = (q.i("initialRightTimes") ?: 0) + mine.count { it.right }
        val miss = (q.i("initialMissedTimes") ?: 0) + mine.count { !it.right }
        val wAnswer = (q.i("initialLastWeekAnswerTimes") ?: 0) + week.size
        val wRight = (q.i("initialLastWeekRightTimes") ?: 0) + week.count { it.right }
        val wMiss = (q.i("initialLastWeekMissedTimes") ?: 0) + week.count { !it.right }
        fun rate(m: Int, a: Int) = if (a == 0) 0.0 else Math.round(m * 1000.0 / a) / 1000.0
        return listOf("answerTimes" to answer, "rightTimes" to right, "missedTimes" to miss, "missedRate" to rate(miss, answer),
            "lastWeekAnswerTimes" to wAnswer, "lastWeekRightTimes" to wRight, "lastWeekMissedTimes" to wMiss, "lastWeekMissedRate" to rate(wMiss, wAnswer))
    }

    /** QuestionInfo for [u]; inside an exam the exam's answer replaces the practice answer. */
    fun info(q: JsonObject, u: User?, exam: ExamQ? = null): JsonObject {
        val a = answersOf(u)[q.i("id")]
        val o = QUESTION.of(q, "option" to (q.get("option")?.let { if (it.isJsonPrimitive) it.asString else gson.toJson(it) }),
            "beCollected" to (q.i("id") in collectionsOf(u)),
            "selectedKey" to (if (exam != null) exam.key else a?.key), "right" to (if (exam != null) exam.right else a?.right))
        stats(q, log).forEach { (k, v) -> o[k] = v }
        return o
    }

    /** The user's counts over some questions, as CurriculumInfo/ChapterInfo fields. */
    fun counts(qs: List<JsonObject>, u: User?): List<Pair<String, Any>> {
        val ids = qs.mapNotNull { it.i("id") }
        val ans = answersOf(u)
        val answered = ids.filter { it in ans }
        return listOf("questionCount" to ids.size, "visibleQuestionCount" to ids.size, "userAnsweredCount" to answered.size,
            "userRightCount" to answered.count { ans[it]!!.right }, "userMissedCount" to ids.count { it in missedOf(u) },
            "userCollectionCount" to ids.count { it in collectionsOf(u) },
            "userCompleteRate" to (if (ids.isEmpty()) 0.0 else Math.round(answered.size * 10000.0 / ids.size) / 10000.0))
    }

    fun curriculumInfo(c: JsonObject, u: User?): JsonObject {
        val cId = c.i("id")!!
        return CURRICULUM_INFO.of(c, "jId" to kindOf(cId)?.i("id"), "navName" to (c.s("navName") ?: c.s("name")), *counts(curriculumQuestions(cId), u).toTypedArray())
    }

    fun chapterInfo(ch: JsonObject, u: User?) = CHAPTER.of(ch, *counts(chapterQuestions(ch.i("id")!!), u).toTypedArray())

    fun kindInfo(k: JsonObject) = KIND.of(k, "curriculumList" to k.arr("curriculums").filter { it.i("state") != 0 }.sortedBy { it.i("weight") ?: 0 }.map { c ->
        val n = curriculumQuestions(c.i("id")!!).size
        KIND_CURRICULUM.of(c, "jId" to k.i("id"), "examPassScore" to (c.d("examPassScore") ?: 0.0).toInt(),
            "examTotalScore" to (c.d("examTotalScore") ?: 0.0).toInt(), "questionCount" to n, "visibleQuestionCount" to n)
    }).apply { remove("curriculums"); remove("bank") }

    fun save(u: User, qId: Int, key: String): JsonObject {
        val q = question(qId) ?: fail("题目不存在")
        val right = isRight(q.s("rightKey"), key)
        answersOf(u)[qId] = Ans(key, right, Clock.now())
        log += Ev(u.id, qId, right, Clock.now())
        if (!right) missedOf(u) += qId
        return jo("qId" to qId, "right" to right, "rightKey" to q.s("rightKey"), "selectedKey" to key)
    }

    fun examInfo(e: Exam, u: User): JsonObject = jo(
        "cId" to e.cId, "createTime" to ts(e.created), "id" to e.id, "score" to e.score, "submitTime" to (ts(e.submitted) ?: ""),
        "type" to e.type, "uId" to e.uid,
        "questionList" to e.qs.map { x ->
            jo("id" to x.id, "pId" to e.id, "qId" to x.qId, "question" to info(question(x.qId)!!, u, x), "right" to x.right,
                "score" to x.score, "selectedKey" to x.key, "serialNum" to x.serial)
        },
    )

    /** type 1 全真模拟 (random questions), 2 优先薄弱 (the wrong book first, then unanswered ones). */
    fun startExam(u: User, cId: Int?, type: Int): JsonObject {
        val c = curriculum(cId) ?: fail("科目不存在")
        val all = curriculumQuestions(cId!!)
        if (all.isEmpty()) fail("该科目暂无题目")
        val n = (c.i("examQuestionCount") ?: all.size).coerceIn(1, all.size)
        val picked = if (type == 1) all.shuffled(random).take(n) else {
            val ans = answersOf(u); val miss = missedOf(u)
            all.sortedWith(compareBy<JsonObject> { if (it.i("id") in miss) 0 else if (it.i("id") !in ans) 1 else 2 }.thenBy { random.nextInt() }).take(n)
        }.sortedBy { it.i("id") }
        val unit = c.d("examUnitScore") ?: ((c.d("examTotalScore") ?: 100.0) / n)
        val e = Exam(Store.id(), u.id, cId, type, Clock.now(), picked.mapIndexed { i, q -> ExamQ(Store.id(), q.i("id")!!, i + 1, unit) })
        exams[e.id] = e
        return examInfo(e, u)
    }

    fun myExam(u: User, id: Int) = exams[id]?.takeIf { it.uid == u.id } ?: fail("考试不存在")

    fun saveExamAnswer(u: User, eqId: Int, key: String): JsonObject {
        val e = exams.values.firstOrNull { it.uid == u.id && it.qs.any { q -> q.id == eqId } } ?: fail("考题不存在")
        if (e.submitted != null) fail("本次考试已交卷")
        val minutes = curriculum(e.cId)?.i("examDuration") ?: 0
        if (minutes > 0 && Clock.now().isAfter(e.created.plusMinutes(minutes + 1L))) fail("考试时间已到，请交卷")
        val x = e.qs.first { it.id == eqId }
        x.key = key
        x.right = isRight(question(x.qId)?.s("rightKey"), key)
        return jo("eqId" to eqId, "right" to x.right)
    }

    fun submit(u: User, id: Int): JsonObject {
        val e = myExam(u, id)
        if (e.submitted != null) fail("本次考试已交卷")
        e.submitted = Clock.now()
        e.qs.forEach { x ->
            if (x.key == null) x.right = false
            else { log += Ev(u.id, x.qId, x.right == true, Clock.now()); if (x.right != true) missedOf(u) += x.qId }
        }
        e.score = Math.round(e.qs.filter { it.right == true }.sumOf { it.score } * 10) / 10.0
        val c = curriculum(e.cId)
        val pass = c?.d("examPassScore") ?: 0.0
        return jo("examId" to e.id, "score" to e.score, "totalScore" to e.qs.sumOf { it.score }, "passScore" to pass,
            "pass" to (e.score >= pass), "rightCount" to e.qs.count { it.right == true },
            "wrongCount" to e.qs.count { it.key != null && it.right != true }, "unansweredCount" to e.qs.count { it.key == null })
    }

    // 易错题: each week's issue is the curriculum's questions most often missed over the last 7 days.
    fun weekStart(): LocalDate = Clock.today().with(DayOfWeek.MONDAY)
    fun issueNo(): Int = (ChronoUnit.WEEKS.between(LocalDate.parse(Store.rule("easyWrongSince")?.asString ?: "2024-01-01"), weekStart()) + 1).toInt()
    fun easyWrong(cId: Int): List<JsonObject> = curriculumQuestions(cId).map { it to stats(it, log).toMap() }
        .sortedWith(compareByDescending<Pair<JsonObject, Map<String, Any>>> { it.second["lastWeekMissedRate"] as Double }
            .thenByDescending { it.second["missedRate"] as Double }.thenBy { it.first.i("id") })
        .take(Store.rule("easyWrongCount")?.asInt ?: 10).map { it.first }
}

internal fun questionRoutes() = with(Router) {
    for (bank in listOf("qs", "eqs")) {
        val p = "/api/$bank"
        get("$p/curriculum/kinds") { _ -> Questions.kinds(bank).map { Questions.kindInfo(it) } }
        get("$p/chapter/list") { r ->
            val cId = r.int("cId") ?: fail("请选择科目")
            Questions.curriculum(cId) ?: fail("科目不存在")
            Questions.chapters(cId).map { Questions.chapterInfo(it, r.user) }
        }
        get("$p/curriculum/detail/{cId}") { r -> Questions.curriculumInfo(Questions.curriculum(r.pathInt("cId")) ?: fail("科目不存在"), r.user) }
        get("$p/chapter/qIds/{chId}") { r ->
            val ch = Store.byId("chapters", r.pathInt("chId")) ?: fail("章节不存在")
            val ids = Questions.chapterQuestions(ch.i("id")!!).mapNotNull { it.i("id") }
            val ans = Questions.answersOf(r.user)
            jo("allIds" to ids, "userAnsweredIds" to ids.filter { it in ans }, "userMissedIds" to ids.filter { it in Questions.missedOf(r.user) })
        }
        get("$p/question/detailMultiple") { r ->
            r.all("qIds").flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull() }.distinct().take(200)
                .mapNotNull { Questions.question(it) }.map { Questions.info(it, r.user) }
        }
        post("$p/chapter/resetRecord/{chId}") { r ->
            val u = r.me()
            val ch = Store.byId("chapters", r.pathInt("chId")) ?: fail("章节不存在")
            Questions.chapterQuestions(ch.i("id")!!).forEach { Questions.answersOf(u).remove(it.i("id")) }
            Unit
        }
        post("$p/collection/add/{qId}") { r ->
            val u = r.me()
            val id = r.pathInt("qId")
            Questions.question(id) ?: fail("题目不存在")
            if (!Questions.collectionsOf(u).add(id)) fail("已收藏过该题")
            Unit
        }
        post("$p/collection/remove/{qId}") { r ->
            if (!Questions.collectionsOf(r.me()).remove(r.pathInt("qId"))) fail("该题未收藏")
            Unit
        }
        post("$p/missedQuestion/remove/{qId}") { r ->
            if (!Questions.missedOf(r.me()).remove(r.pathInt("qId"))) fail("该题不在错题本中")
            Unit
        }
        post("$p/question/saveAnswer") { r -> Questions.save(r.me(), r.int("qId") ?: fail("缺少题目"), r.need("selectedKey", "答案")) }
        post("$p/exam/qzmn/start") { r -> Questions.startExam(r.me(), r.int("cId"), 1) }
        post("$p/exam/yxwkt/start") { r -> Questions.startExam(r.me(), r.int("cId"), 2) }
        get("$p/exam/detail/{examId}") { r -> r.me().let { u -> Questions.examInfo(Questions.myExam(u, r.pathInt("examId")), u) } }
        post("$p/exam/saveAnswer") { r -> Questions.saveExamAnswer(r.me(), r.int("eqId") ?: fail("缺少考题"), r.need("selectedKey", "答案")) }
        post("$p/exam/submit/{examId}") { r -> Questions.submit(r.me(), r.pathInt("examId")) }
    }

    // Only under /api/qs
    get("/api/qs/getBannerList") { _ -> banners("question") }
    get("/api/qs/collection/curriculumKinds") { r ->
        val u = r.me()
        Questions.allCurriculums().map { it.second }.filter { c -> Questions.collectionsOf(u).any { Questions.cIdOf(it) == c.i("id") } }
            .map { Questions.curriculumInfo(it, u) }
    }
    get("/api/qs/question/missedQuestion/curriculumKinds") { r ->
        val u = r.me()
        Questions.allCurriculums().map { it.second }.filter { c -> Questions.missedOf(u).any { Questions.cIdOf(it) == c.i("id") } }
            .map { Questions.curriculumInfo(it, u) }
    }
    get("/api/qs/collection/ids") { r -> val cId = r.int("cId"); Questions.collectionsOf(r.me()).filter { Questions.cIdOf(it) == cId } }
    get("/api/qs/missedQuestion/ids") { r -> val cId = r.int("cId"); Questions.missedOf(r.me()).filter { Questions.cIdOf(it) == cId } }
    post("/api/qs/question/resetRecord/{qId}") { r ->
        Questions.question(r.pathInt("qId")) ?: fail("题目不存在")
        Questions.answersOf(r.me()).remove(r.pathInt("qId"))
        Unit
    }
    post("/api/qs/curriculum/resetRecord/{cId}") { r ->
        val u = r.me()
        Questions.curriculum(r.pathInt("cId")) ?: fail("科目不存在")
        Questions.curriculumQuestions(r.pathInt("cId")).forEach { Questions.answersOf(u).remove(it.i("id")) }
        Unit
    }

    // 易错题
    get("/api/qs/fq/newestIssue") { r ->
        val cId = r.int("cId") ?: fail("请选择科目")
        Questions.curriculum(cId) ?: fail("科目不存在")
        val ids = Questions.easyWrong(cId)
        val start = Questions.weekStart()
        val issue = Questions.issueNo()
        jo("cId" to cId, "startDate" to start.toString(), "endDate" to start.plusDays(6).toString(), "id" to cId * 10000 + issue,
            "issue" to issue, "questionCount" to ids.size,
            "hot" to ids.sumOf { Questions.stats(it, Questions.log).toMap()["lastWeekAnswerTimes"] as Int },
            "collectCount" to (Store.rule("easyWrongBaseCollect")?.asInt ?: 0) + ids.sumOf { q -> Questions.collections.values.count { q.i("id") in it } },
            "generate" to start.toString())
    }
    get("/api/qs/fq/qIds/{iId}") { r ->
        val iId = r.pathInt("iId")
        if (iId % 10000 != Questions.issueNo()) fail("该期易错题已结束")
        Questions.curriculum(iId / 10000) ?: fail("期数不存在")
        Questions.easyWrong(iId / 10000).mapNotNull { it.i("id") }
    }

    // 相关题目: chapters → questions → items; answers per item
    fun rItems(q: JsonObject) = q.arr("items").filter { it.i("state") != 0 }
    fun rQuestions(chId: Int) = Store.list("relatedQuestions").filter { it.i("chId") == chId && it.i("state") != 0 }.sortedBy { it.i("weight") ?: 0 }
    get("/api/rqs/chapter/list") { r ->
        val ans = Questions.rAnswers[r.user?.id ?: -1] ?: emptyMap<Int, Ans>()
        Store.list("relatedChapters").filter { it.i("state") != 0 }.sortedBy { it.i("weight") ?: 0 }.map { ch ->
            val items = rQuestions(ch.i("id")!!).flatMap { rItems(it) }
            R_CHAPTER.of(ch, "questionCount" to items.size, "visibleQuestionCount" to items.size, "userAnsweredCount" to items.count { it.i("id") in ans })
        }
    }
    get("/api/rqs/question/list") { r ->
        val chId = r.int("chId") ?: fail("请选择章节")
        Store.byId("relatedChapters", chId) ?: fail("章节不存在")
        r.paged(rQuestions(chId).map { q -> R_QUESTION.of(q.deepCopy().apply { remove("items") }, "itemCount" to rItems(q).size) })
    }
    get("/api/rqs/question/itemList") { r ->
        val q = Store.byId("relatedQuestions", r.int("qId")) ?: fail("题目不存在")
        val ans = Questions.rAnswers[r.user?.id ?: -1] ?: emptyMap<Int, Ans>()
        rItems(q).map { item ->
            val a = ans[item.i("id")]
            R_ITEM.of(item, "qId" to q.i("id"), "option" to (item.get("option")?.let { if (it.isJsonPrimitive) it.asString else gson.toJson(it) }),
                "selectedKey" to a?.key, "right" to (a?.right ?: false), *Questions.stats(item, Questions.rLog).filter { !it.first.startsWith("lastWeek") }.toTypedArray())
        }
    }
    post("/api/rqs/chapter/resetAnswer/{chId}") { r ->
        val u = r.me()
        val chId = r.pathInt("chId")
        Store.byId("relatedChapters", chId) ?: fail("章节不存在")
        rQuestions(chId).flatMap { rItems(it) }.forEach { Questions.rAnswers[u.id]?.remove(it.i("id")) }
        Unit
    }
    post("/api/rqs/question/saveAnswer") { r ->
        val u = r.me()
        val itemId = r.int("itemId") ?: fail("缺少题目")
        val key = r.need("selectedKey", "答案")
        val item = Store.list("relatedQuestions").flatMap { rItems(it) }.firstOrNull { it.i("id") == itemId } ?: fail("题目不存在")
        val right = Questions.isRight(item.s("rightKey"), key)
        Questions.rAnswers.getOrPut(u.id) { LinkedHashMap() }[itemId] = Ans(key, right, Clock.now())
        Questions.rLog += Ev(u.id, itemId, right, Clock.now())
        jo("itemId" to itemId, "right" to right, "rightKey" to item.s("rightKey"), "selectedKey" to key)
    }
}
