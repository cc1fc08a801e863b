/*
 * Passes one less than j() to g() only when j() is above zero; for example, 3 gives 2.
 */
package app.exam.ui

import kotlinx.coroutines.CoroutineScope

class QuestionEnScrollCoroutine(private val pagerState: d0.i0_2) {

    suspend fun run(scope: CoroutineScope) {
        // 有上一页时滚动到上一页
        if (pagerState.j() > 0) {
            val previous = pagerState.j() - 1
            pagerState.g(previous)
        }
    }
}
