/*
 * Stores a picked year, month and day as the work-experience form's birthday, then launches
 * pageState.c() in the given scope.
 */
package app.resume

import app.resume.vm.ResumeViewModel
import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 日期选择回调：以 "年-月-日" 写入表单并启动协程。
 */
internal class BirthdayPickedHandler(
    private val viewModel: ResumeViewModel,
    private val scope: CoroutineScope,
    private val pageState: o3,
) : (String, String, String) -> Unit {
    override fun invoke(year: String, month: String, day: String) {
        println("year = $year, month = $month, day = $day")
        // The parts are joined unchanged, so "1990", "3", "7" gives "1990-3-7". All other state
        // fields are carried over by the copies.
        viewModel.state.value = viewModel.state.value.copy(
            workExperienceForm = viewModel.state.value.workExperienceForm.copy(
                birthday = "$year-$month-$day",
            ),
        )
        scope.launch { pageState.c() }
    }
}
