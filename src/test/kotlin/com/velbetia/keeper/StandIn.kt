package com.velbetia.keeper

import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.api.ApiStandIn

/**
 * The tests' own calls to the API stand-in (stubs/api): start it, and read what it would have
 * sent by SMS or drawn in a captcha, through its test-only hooks.
 */
object StandIn {
    private const val BASE = "http://localhost:18080/stand-in/"
    private val client = OkHttpClient()

    /**
     * Must use the same port as BASE.
     */
    fun start() = ApiStandIn.start(18080)

    /**
     * Any envelope code other than 200 throws an IllegalStateException carrying msg, so a missing
     * SMS code or captcha fails the test. A string data comes back bare, other JSON as text, and
     * absent or null data as "".
     */
    private fun call(request: Request): String =
        client.newCall(request).execute().use { response ->
            val body = JsonParser.parseString(response.body!!.string()).asJsonObject
            check(body["code"].asInt == 200) { body["msg"].asString }
            body["data"]?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
        }

    fun smsCode(mobile: String) = call(Request.Builder().url(BASE + "sms/$mobile").build())

    fun captcha(key: String) = call(Request.Builder().url(BASE + "captcha/$key").build())

    fun markPaid(orderNo: String) =
        call(Request.Builder().url(BASE + "orders/$orderNo/paid").post(ByteArray(0).toRequestBody()).build())

    fun advanceClock(seconds: Long) =
        call(Request.Builder().url(BASE + "clock/advance?seconds=$seconds").post(ByteArray(0).toRequestBody()).build())
}
