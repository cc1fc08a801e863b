/*
 * Follows the same pattern as the training form, on CertPayViewModel, with PayInput.Idle as the
 * trigger that submits the form. Its eight fields cover the applicant, the platform login password
 * and the delivery recipient. The finished order is read from uiState.
 */
package training.apply

import api.service.ApiService
import app.base.ViewEvent
import com.velbetia.keeper.LoggedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import training.apply.ApplyPayViewModelTest.Companion.nextEvent
import training.apply.ApplyPayViewModelTest.Companion.waitUntil

/** The certificate form, with its login password and the delivery address, is checked before it is sent. */
@RunWith(RobolectricTestRunner::class)
class CertPayViewModelTest {
    /**
     * A different mobile from the training test's, and logged in afresh before the test in the
     * same way.
     */
    @get:Rule val login = LoggedIn("13900000152")

    @Test fun eachMissingFieldStopsTheFormUntilItIsComplete() {
        val vm = CertPayViewModel()
        vm.dispatch(PayInput.Init(runBlocking { ApiService.api.getCertList(1, 20) }.data!!.first()))
        val steps = listOf(
            PayInput.Name("李四") to "请填写您的姓名",
            PayInput.Phone("13900000152") to "请填写您的联系电话",
            PayInput.IdNumber("110101199001011234") to "请填写您的身份证号",
            PayInput.Password("pw123456") to "请填写您的平台登录密码",
            PayInput.RecipientName("李四") to "请填写姓名",
            PayInput.RecipientTel("13900000152") to "请填写联系电话",
            PayInput.RecipientAddr("上海市浦东新区1号") to "请填写地址",
            PayInput.Agree(true) to "请阅读并同意《培训须知》及《相关协议》",
        )
        // The refusals must follow the view model's check order: the applicant, the password, the
        // recipient, then agreement.
        for ((fill, refusal) in steps) {
            vm.dispatch(PayInput.Idle)
            assertEquals(ViewEvent.ShowToast(refusal), nextEvent(vm))
            vm.dispatch(fill)
        }
        vm.dispatch(PayInput.Idle)
        // Uses the shared polling helper; the order is built only after every field is filled.
        waitUntil { vm.uiState.orderInfo != null }
        assertEquals("李四", vm.uiState.orderInfo!!.realName)
    }
}
