/*
 * Robolectric tests that call ApiService.api through the SMS login flow. Each test first gets a
 * code from requestSms, which fetches the device captcha and sends an SMS for the device id before
 * reading the code back from StandIn. A successful login is stored with UserSession.saveAuthInfo
 * before the profile and curriculum calls, which depend on it. Each test uses its own phone
 * number.
 */
package api.service

import app.session.UserSession
import com.blankj.utilcode.util.DeviceUtils
import com.velbetia.keeper.StandIn
import http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthApiTest {

    /**
     * A getter, so each use reads ApiService.api afresh after setUp has run.
     */
    private val api get() = ApiService.api

    @Before
    fun setUp() = StandIn.start()

    private fun requestSms(mobile: String) = runBlocking {
        assertTrue(api.getGraphicCodeForDevice().isSuccess)
        val key = DeviceUtils.getUniqueDeviceId()
        assertTrue(api.sendSmsCode(mobile, StandIn.captcha(key), key).isSuccess)
        StandIn.smsCode(mobile)
    }

    @Test
    fun smsLoginThenProfile() = runBlocking {
        val code = requestSms("13900000001")
        val login = api.codeLogin("13900000001", code, "")
        assertTrue(login.msg, login.isSuccess)
        UserSession.saveAuthInfo(login.data)
        val profile = api.getProfile()
        assertTrue(profile.isSuccess)
        assertEquals("13900000001", profile.data!!.phoneNumber)
    }

    @Test
    fun wrongSmsCodeAndWrongCaptchaAreRefusedWithTheServersMessage() = runBlocking {
        val code = requestSms("13900000002")
        // Always differs from the real code: 000000, unless the real code is itself 000000.
        val wrong = if (code == "000000") "111111" else "000000"
        val login = api.codeLogin("13900000002", wrong, "")
        assertFalse(login.isSuccess)
        assertEquals("验证码错误", login.msg)

        api.getGraphicCodeForDevice()
        // A made-up captcha for the current device id; the test checks only that the refusal
        // carries a non-empty message.
        val sms = api.sendSmsCode("13900000002", "zzzz", DeviceUtils.getUniqueDeviceId())
        assertFalse(sms.isSuccess)
        assertTrue(sms.msg!!.isNotEmpty())
    }

    @Test
    fun bothCurriculumPathsAnswer() = runBlocking {
        val code = requestSms("13900000003")
        UserSession.saveAuthInfo(api.codeLogin("13900000003", code, "").data)
        val bank = api.curriculumKinds2()
        val english = api.getCurriculumKinds()
        assertTrue(bank.isSuccess && english.isSuccess)
        assertNotEquals(bank.data!!.map { it.id }, english.data!!.map { it.id })
        // The QuestionApi built from the shared Retrofit must return the same ids as
        // curriculumKinds2, and those ids must differ from getCurriculumKinds.
        val questionApi = RetrofitClient.retrofit.value.create(QuestionApi::class.java)
        assertEquals(bank.data!!.map { it.id }, questionApi.getCurriculumKinds().data!!.map { it.id })
    }
}
